/*
 * Holds one student's profile on top of BaseBean as plain stored values, plus a category given as
 * an IdNameBean pair. No setter checks or converts its input.
 */
package com.dj.mobile.bean;

/**
 * 学生资料响应体
 */
public class StudentInfosBean extends BaseBean {
    private String name;
    /**
     * name and nickName are independent fields. If Gson parses this class, the camelCase one reads
     * a nickName key.
     */
    private String nickName;
    /**
     * Sex and age are ints that default to 0 when missing; this class gives the sex values no
     * meaning.
     */
    private int sex;
    private int age;
    private String contact;
    private String address;
    private String headimg;
    /**
     * The category as an id-name pair. It is null when the reply has none, so check it before
     * reading its parts.
     */
    private IdNameBean collegeindtype;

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

    public IdNameBean getCollegeindtype() {
        return collegeindtype;
    }

    public void setCollegeindtype(IdNameBean collegeindtype) {
        this.collegeindtype = collegeindtype;
    }
}
