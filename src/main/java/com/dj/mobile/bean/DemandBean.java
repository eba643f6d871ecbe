/*
 * Models a page of demands, wrapped twice: the response holds a list object, and the list object
 * holds the data entries. Each entry carries a title, an update time, a price, a detail text and
 * the posting user, reduced to a nickname. Reading entries means going through
 * getList().getData(), and either step can be null when unset.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 需求列表响应体
 */
public class DemandBean extends BaseBean {
    /**
     * An object rather than a list, so the entries sit one level deeper under getData().
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Only the data array is modelled at this level; nothing here tracks which page it is.
     */
    public static class ListBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String title;
            /**
             * A long here, while DemandMineBean keeps its updated_at as a String, so the two lists
             * need different formatting code.
             */
            private long updated_at;
            /**
             * Kept as text, so it is displayed as supplied and must be parsed before any
             * arithmetic.
             */
            private String price;
            private String detail;
            private UserBean user;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Reduced to the nickname, so the poster can be shown but not identified by id from
             * this entry.
             */
            public static class UserBean implements Serializable {
                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }
        }
    }
}
