/*
 * Wraps one order in the order field so the whole thing can be passed to the pay screen; both
 * levels are Serializable, which Java serialization requires of the nested object as well.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * The order handed to the pay screen.
 */
public class OrdersBean implements Serializable {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public static class OrderBean implements Serializable {
        private int id;
        /**
         * The amount is text, not a number, so any sum or comparison must parse it first.
         */
        private String amount;
        private String msg;
        /**
         * oid is a text identifier beside the numeric id; the two are set independently.
         */
        private String oid;
        private String updated_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
