/*
 * Lists merchants, each with a short profile and the coupons it offers. A merchant entry carries
 * display fields such as name, address, distance, logo and detail, plus a count of coupons
 * received. It also holds its own list of coupon entries, and each of those holds a type, a send
 * count, a face amount, a spend threshold and a gift description. Callers walk data, then one
 * merchant, then its coupon list. Each level stays null if never set.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家优惠券列表响应体: merchants with their coupons.
 */
public class CouponMerchantBean extends BaseBean {
    /**
     * No initializer, so this is null until set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        /**
         * Plain int that reads 0 when unset; nothing here gives meanings to its values.
         */
        private int hot;
        private String address;
        /**
         * Kept as a String, so it is shown as supplied; it must be parsed before it can be sorted
         * numerically.
         */
        private String distance;
        private String logo;
        private String detail;
        /**
         * Independent of the size of the coupon list below. A merchant with two coupon entries can
         * report any receive sum, because nothing here keeps the two in step.
         */
        private int coupon_receive_sum;
        /**
         * Inside this class, CouponBean resolves to the nested
         * CouponMerchantBean.DataBean.CouponBean, not to the top-level CouponBean of this package.
         * The member class shadows the outer one.
         */
        private List<CouponBean> coupon;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getCoupon_receive_sum() {
            return coupon_receive_sum;
        }

        public void setCoupon_receive_sum(int coupon_receive_sum) {
            this.coupon_receive_sum = coupon_receive_sum;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        /**
         * Unlike the top-level CouponBean, this one has no merchant link, because it already sits
         * under its merchant entry.
         */
        public static class CouponBean implements Serializable {
            private int coupon_type;
            private int send_num;
            /**
             * Both amounts are whole ints; for example, 20 off a spend of 200 is stored as 20 and
             * 200.
             */
            private int coupon_money;
            private int spend_money;
            private String gift_dec;

            public int getCoupon_type() {
                return coupon_type;
            }

            public void setCoupon_type(int coupon_type) {
                this.coupon_type = coupon_type;
            }

            public int getSend_num() {
                return send_num;
            }

            public void setSend_num(int send_num) {
                this.send_num = send_num;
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

            public String getGift_dec() {
                return gift_dec;
            }

            public void setGift_dec(String gift_dec) {
                this.gift_dec = gift_dec;
            }
        }
    }
}
