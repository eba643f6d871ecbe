/*
 * Lists the coupons a merchant has issued. Each entry gives a gift description, an end date
 * string, how many were sent and how many were received.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家自己发放的优惠券列表响应体
 */
public class CouponMineMerchantBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Holds no merchant or coupon id, so an entry cannot be traced back from these fields alone.
     */
    public static class DataBean implements Serializable {
        private String gift_dec;
        private String valid_endtime;
        /**
         * The two counts are independent ints, and nothing keeps receive_num at or below send_num.
         * A remaining figure, such as 100 - 37 = 63, must be computed and checked by the caller.
         */
        private int send_num;
        private int receive_num;

        public String getGift_dec() {
            return gift_dec;
        }

        public void setGift_dec(String gift_dec) {
            this.gift_dec = gift_dec;
        }

        public String getValid_endtime() {
            return valid_endtime;
        }

        public void setValid_endtime(String valid_endtime) {
            this.valid_endtime = valid_endtime;
        }

        public int getSend_num() {
            return send_num;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }

        public int getReceive_num() {
            return receive_num;
        }

        public void setReceive_num(int receive_num) {
            this.receive_num = receive_num;
        }
    }
}
