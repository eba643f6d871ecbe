/*
 * Holds the job fields that Gson, the converter Api sets up, fills by exact field name from a job
 * list item's JSON; the snake_case names mirror the server's keys, so renaming a field leaves it
 * at null or 0 without any error.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * 职位: the fields every job list item carries (the enterprise and welfares of each list stay with the list).
 */
public class JobItemBean implements Serializable {
    private String name;
    /**
     * Kept as the server's string; nothing here parses it into a date.
     */
    private String updated_at;
    /**
     * These numbers stay plain ints, so a key missing from the JSON leaves them at 0 rather than
     * null.
     */
    private int salary;
    private int number;
    private int edu;
    private int work_time;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getEdu() {
        return edu;
    }

    public void setEdu(int edu) {
        this.edu = edu;
    }

    public int getWork_time() {
        return work_time;
    }

    public void setWork_time(int work_time) {
        this.work_time = work_time;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
