package com.dj.mobile.bean;

/**
 * 获取验证码接口响应体
 */
public class CodeBean extends BaseBean {
}
