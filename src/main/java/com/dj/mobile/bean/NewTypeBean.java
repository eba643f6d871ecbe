package com.dj.mobile.bean;

/**
 * 资讯类型响应体
 */
public class NewTypeBean extends BaseBean {
}
