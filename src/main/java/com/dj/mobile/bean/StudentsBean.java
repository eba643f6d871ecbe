/*
 * Holds a list of student cards. Each entry carries its own fields plus two small nested objects:
 * the user, reduced to a nickname, and the school, reduced to a name. Reading the shown text means
 * walking entry.getUser().getNickname() and entry.getSchool().getName(), and either object may be
 * null.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 学生列表响应体
 */
public class StudentsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card. Text fields stay null and the salary stays 0 when the reply omits them.
     */
    public static class DataBean implements Serializable {
        private String education_item;
        private String work_time;
        private String careers_name;
        /**
         * A whole number; 0 cannot be told apart from a value that was not sent.
         */
        private int salary;
        private String headimg;
        private String detail;
        private UserBean user;
        /**
         * This is not com.dj.mobile.bean.SchoolBean. Inside DataBean the name resolves to the
         * nested class below, which holds only a name.
         */
        private SchoolBean school;

        public String getEducation_item() {
            return education_item;
        }

        public void setEducation_item(String education_item) {
            this.education_item = education_item;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public String getCareers_name() {
            return careers_name;
        }

        public void setCareers_name(String careers_name) {
            this.careers_name = careers_name;
        }

        public int getSalary() {
            return salary;
        }

        public void setSalary(int salary) {
            this.salary = salary;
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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public SchoolBean getSchool() {
            return school;
        }

        public void setSchool(SchoolBean school) {
            this.school = school;
        }

        /**
         * Only the nickname is kept. If Gson parses the reply, any other keys of the user object
         * are dropped.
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

        public static class SchoolBean implements Serializable {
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
