/*
 * Models the user's coupon list in three nested levels. Each list entry has its own code image,
 * exchange code and status, and points to a coupon definition. That definition points in turn to
 * the merchant, which carries only a name. Reading a merchant name therefore walks data, then
 * entry, then coupons, then merchant. No level has an initializer, so any level left unset stays
 * null and breaks that chain.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的优惠券列表响应体
 */
public class CouponBean extends BaseBean {
    /**
     * Stays null until set, so an empty list and a missing list are different cases for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String code_img;
        private String exchange_code;
        /**
         * Kept as a bare int code with no meanings defined here, and it reads 0 when unset. An
         * unset status therefore cannot be told apart from an explicit 0.
         */
        private int status;
        /**
         * Nested object rather than flat fields, so callers must null-check it before reading the
         * amounts or the merchant.
         */
        private CouponsBean coupons;

        public String getCode_img() {
            return code_img;
        }

        public void setCode_img(String code_img) {
            this.code_img = code_img;
        }

        public String getExchange_code() {
            return exchange_code;
        }

        public void setExchange_code(String exchange_code) {
            this.exchange_code = exchange_code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public CouponsBean getCoupons() {
            return coupons;
        }

        public void setCoupons(CouponsBean coupons) {
            this.coupons = coupons;
        }

        public static class CouponsBean implements Serializable {
            private int coupon_type;
            /**
             * Both amounts are whole ints and cannot hold fractions. Any rule linking them, such
             * as a coupon of 10 off a spend of 100, is left to the caller.
             */
            private int coupon_money;
            private int spend_money;
            /**
             * Kept as the raw string without parsing, so any date comparison or formatting is done
             * by the reader.
             */
            private String valid_endtime;
            private MerchantBean merchant;

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

            public int getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(int coupon_money) {
                this.coupon_money = coupon_money;
            }

            public int getSpend_money() {
                return spend_money;
            }

            public void setSpend_money(int spend_money) {
                this.spend_money = spend_money;
            }

            public String getValid_endtime() {
                return valid_endtime;
            }

            public void setValid_endtime(String valid_endtime) {
                this.valid_endtime = valid_endtime;
            }

            public MerchantBean getMerchant() {
                return merchant;
            }

            public void setMerchant(MerchantBean merchant) {
                this.merchant = merchant;
            }

            /**
             * Carries only the merchant's name; other merchant details are not modelled at this
             * level.
             */
            public static class MerchantBean implements Serializable {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
