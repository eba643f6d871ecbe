/*
 * Holds one job loaded for editing. Picker-backed fields are nested objects that reuse AreaBean,
 * OptionBean and IdNameBean, while contact, phone, description and requirement are plain strings.
 * Headcount and salary are bare ints. Welfares are a list where each item keeps its name and, one
 * level down in a pivot, the welfare id, so a form can show the names and send back the ids.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑职位响应体: the job being edited.
 */
public class JobEditBean extends BaseBean {
    private String name;
    /**
     * Nested objects left unset stay null, so the form must null-check each one before reading
     * from it.
     */
    private AreaBean area;
    /**
     * Education, work time, gender and job nature all reuse OptionBean, so one picker routine can
     * fill all four.
     */
    private OptionBean edu;
    private OptionBean work_time;
    private OptionBean gender;
    /**
     * Career uses IdNameBean instead, so it is read as an id and a name, unlike the OptionBean
     * fields around it.
     */
    private IdNameBean career;
    private OptionBean job_nature;
    private String contact;
    /**
     * Kept as a String, so leading zeros and separators survive as supplied.
     */
    private String phone;
    /**
     * Plain int that reads 0 when unset; an unset headcount and an explicit 0 look the same.
     */
    private int number;
    /**
     * A bare int here, not an OptionBean like the other picker fields, so it cannot be matched to
     * a filter option without conversion.
     */
    private int salary;
    private String description;
    private String require;
    /**
     * Each welfare's id is only reachable through getPivot().getWelfare_id(). That call throws a
     * NullPointerException if pivot was left unset.
     */
    private List<WelfaresBean> welfares;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AreaBean getArea() {
        return area;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public OptionBean getEdu() {
        return edu;
    }

    public void setEdu(OptionBean edu) {
        this.edu = edu;
    }

    public OptionBean getWork_time() {
        return work_time;
    }

    public void setWork_time(OptionBean work_time) {
        this.work_time = work_time;
    }

    public OptionBean getGender() {
        return gender;
    }

    public void setGender(OptionBean gender) {
        this.gender = gender;
    }

    public IdNameBean getCareer() {
        return career;
    }

    public void setCareer(IdNameBean career) {
        this.career = career;
    }

    public OptionBean getJob_nature() {
        return job_nature;
    }

    public void setJob_nature(OptionBean job_nature) {
        this.job_nature = job_nature;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public List<WelfaresBean> getWelfares() {
        return welfares;
    }

    public void setWelfares(List<WelfaresBean> welfares) {
        this.welfares = welfares;
    }

    public static class WelfaresBean implements Serializable {
        private String name;
        private PivotBean pivot;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public PivotBean getPivot() {
            return pivot;
        }

        public void setPivot(PivotBean pivot) {
            this.pivot = pivot;
        }

        /**
         * Holds only welfare_id, so the welfare name lives on the outer WelfaresBean, not here.
         */
        public static class PivotBean implements Serializable {
            private int welfare_id;

            public int getWelfare_id() {
                return welfare_id;
            }

            public void setWelfare_id(int welfare_id) {
                this.welfare_id = welfare_id;
            }
        }
    }
}
