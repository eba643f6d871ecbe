package com.dj.mobile.bean;

/**
 * 首页频道响应体
 */
public class HomeChannelTable extends BaseBean {
}
