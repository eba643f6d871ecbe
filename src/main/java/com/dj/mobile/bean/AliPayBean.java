package com.dj.mobile.bean;

/**
 * 支付宝下单响应体: from is the order string handed to the Alipay SDK.
 */
public class AliPayBean extends BaseBean {
    private String from;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
