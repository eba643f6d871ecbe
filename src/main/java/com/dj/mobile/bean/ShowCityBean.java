package com.dj.mobile.bean;

/**
 * 同城视频响应体
 */
public class ShowCityBean extends BaseBean {
}
