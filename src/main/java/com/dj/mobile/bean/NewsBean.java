/*
 * Holds a page of news items and a list of star users as Gson reads them; both arrays sit one
 * level down, under list.data and star.data. Each news item extends NewsItemBean with the poster,
 * its pictures and two int fields.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯列表响应体: a page of news and the star users.
 */
public class NewsBean extends BaseBean {
    /**
     * Either wrapper stays null when its key is missing, so reaching an item takes
     * getList().getData() with a null check at each step.
     */
    private ListBean list;
    private StarBean star;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public StarBean getStar() {
        return star;
    }

    public void setStar(StarBean star) {
        this.star = star;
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
         * Adds per-item fields to NewsItemBean; type_id has a getter but no setter, which still
         * works because Gson writes fields directly rather than through setters.
         */
        public static class DataBean extends NewsItemBean {
            /**
             * isfans is an int, 0 when the key is absent.
             */
            private int isfans;
            private int type_id;
            private UserBean user;
            private List<ImageBean> image;

            public int getType_id() {
                return type_id;
            }

            public int getIsfans() {
                return isfans;
            }

            public void setIsfans(int isfans) {
                this.isfans = isfans;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public void setImage(List<ImageBean> image) {
                this.image = image;
            }

            /**
             * The poster is read only for its phone; any other user keys in the JSON are dropped.
             */
            public static class UserBean implements Serializable {
                private String phone;

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }
            }

            /**
             * Each picture is an object with one image string, so a news item's pictures come from
             * getImage() on the item and then getImage() on each element.
             */
            public static class ImageBean implements Serializable {
                private String image;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }
        }
    }

    public static class StarBean implements Serializable {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * A star user: avatar, username and detail strings; a separate class from
         * ListBean.DataBean despite the similar name.
         */
        public static class DataBeanX implements Serializable {
            private String avatar;
            private String username;
            private String detail;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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
