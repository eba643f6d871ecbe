/*
 * Describes the creative works list response: the list field wraps a data list, and each DataBean
 * carries a picture, title, score, buy count, price, detail, and the student and user behind the
 * work. The student's area name sits four levels deep (student, school, areas, name), while the
 * user gives only a nickname. Every nested class is Serializable, so an item can be passed whole
 * through Java serialization.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创意列表响应体
 */
public class OriginBean extends BaseBean {
    /**
     * Null until set; reading the works means checking both this field and its data list for null,
     * since either can be unset.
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

        public static class DataBean implements Serializable {
            private String pic;
            private String title;
            /**
             * Score is text while buy and price are ints; OriginEditBean carries price as text
             * instead, so moving a price between the two needs a conversion.
             */
            private String score;
            private int buy;
            private int price;
            private String detail;
            private StudentBean student;
            private UserBean user;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getBuy() {
                return buy;
            }

            public void setBuy(int buy) {
                this.buy = buy;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public StudentBean getStudent() {
                return student;
            }

            public void setStudent(StudentBean student) {
                this.student = student;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * Only the school link is kept; the area name is reached through
             * getStudent().getSchool().getAreas().getName(), and each step returns null when its
             * object was never set.
             */
            public static class StudentBean implements Serializable {
                private SchoolBean school;

                public SchoolBean getSchool() {
                    return school;
                }

                public void setSchool(SchoolBean school) {
                    this.school = school;
                }

                public static class SchoolBean implements Serializable {
                    private AreasBean areas;

                    public AreasBean getAreas() {
                        return areas;
                    }

                    public void setAreas(AreasBean areas) {
                        this.areas = areas;
                    }

                    /**
                     * Holds only the area's name, the last step of the student chain.
                     */
                    public static class AreasBean implements Serializable {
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

            /**
             * Carries only the nickname of the user behind the work.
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
