package com.dj.mobile.bean;

/**
 * 编辑资讯响应体
 */
public class NewEditBean extends BaseBean {
}
