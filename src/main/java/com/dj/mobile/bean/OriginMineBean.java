/*
 * Holds the reply that lists the user's own creative entries, on top of BaseBean. Callers reach
 * the entries as getList().getData(). Either level may be null if the reply leaves it out, so
 * check both before iterating.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的创意列表响应体
 */
public class OriginMineBean extends BaseBean {
    /**
     * This is a wrapper object rather than the array itself; the entries sit one level deeper, in
     * ListBean.data.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry. The two timestamps are kept as the text sent, and nothing here parses or
         * orders them.
         */
        public static class DataBean implements Serializable {
            private int id;
            private String title;
            /**
             * A numeric status passed through as received; this class gives its values no meaning,
             * and it is 0 when missing.
             */
            private int status;
            private String updated_at;
            private String created_at;
            private String detail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }
    }
}
