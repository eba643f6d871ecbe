/*
 * Holds one group of search results: code and name identify and label the group, and data holds
 * its hits. Each DataBean is a union of the fields that any group may use, so a design hit and a
 * company hit fill different subsets and leave the rest null or 0. The enterprise field reuses
 * JobHomeBean's nested enterprise type, so a change there also changes the shape read here.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果, one group (design, jobs, demand, student or company) of the result list.
 */
public class SearchBean implements Serializable {
    /**
     * The group key, kept separate from the display name below.
     */
    private String code;
    private String name;
    /**
     * The hits of this group. It may be null when the reply omits it, so check before reading its
     * size.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One hit. Fields that its group does not use keep their defaults: null for text and objects,
     * 0 for the salary and the counts.
     */
    public static class DataBean implements Serializable {
        private String name;
        private String title;
        private String headimg;
        private String detail;
        private String detail_url;
        /**
         * The price is text as sent; parse it before comparing or summing.
         */
        private String price;
        private String updated_at;
        /**
         * A whole number; 0 means either no salary or a field that was not sent, and the two
         * cannot be told apart.
         */
        private int salary;
        private int open_jobs_count;
        private int show_demands_count;
        /**
         * The hit's user, reduced to a username; null when the hit carries no user object.
         */
        private UserBean user;
        private JobHomeBean.RecommendBean.EnterpriseBean enterprise;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
        }

        public int getOpen_jobs_count() {
            return open_jobs_count;
        }

        public void setOpen_jobs_count(int open_jobs_count) {
            this.open_jobs_count = open_jobs_count;
        }

        public int getShow_demands_count() {
            return show_demands_count;
        }

        public void setShow_demands_count(int show_demands_count) {
            this.show_demands_count = show_demands_count;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public JobHomeBean.RecommendBean.EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public void setEnterprise(JobHomeBean.RecommendBean.EnterpriseBean enterprise) {
            this.enterprise = enterprise;
        }

        /**
         * Only the username is kept. If Gson parses the reply, any other keys in the user object
         * are dropped.
         */
        public static class UserBean implements Serializable {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
