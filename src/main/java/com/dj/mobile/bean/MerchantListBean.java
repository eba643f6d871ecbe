package com.dj.mobile.bean;

/**
 * 商家列表响应体
 */
public class MerchantListBean extends BaseBean {
}
