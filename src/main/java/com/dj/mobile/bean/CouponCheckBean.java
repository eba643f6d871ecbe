/*
 * Wraps one coupon-check result. The status stays a String, so callers must compare it as text,
 * not as a number.
 */
package com.dj.mobile.bean;

/**
 * 优惠券核验响应体: coupon_status holds "0", "1" or "2".
 */
public class CouponCheckBean extends BaseBean {
    private String coupon_status;

    public String getCoupon_status() {
        return coupon_status;
    }

    public void setCoupon_status(String coupon_status) {
        this.coupon_status = coupon_status;
    }
}
