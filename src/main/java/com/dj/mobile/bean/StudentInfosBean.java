package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * 学生资料响应体
 */
public class StudentInfosBean extends BaseBean {
    private String name;
    private String nickName;
    private int sex;
    private int age;
    private String contact;
    private String address;
    private String headimg;
    private CollegeindtypeBean collegeindtype;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public CollegeindtypeBean getCollegeindtype() {
        return collegeindtype;
    }

    public void setCollegeindtype(CollegeindtypeBean collegeindtype) {
        this.collegeindtype = collegeindtype;
    }

    public static class CollegeindtypeBean implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
