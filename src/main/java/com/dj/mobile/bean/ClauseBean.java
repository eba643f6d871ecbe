/*
 * Holds nine String clause texts, one per topic such as registration, jobs and the three auth
 * kinds, behind plain getters and setters.
 */
package com.dj.mobile.bean;

public class ClauseBean extends BaseBean {

    /**
     * register : Register
     * company_auth : Company Auth
     * student_auth : Student Auth
     * merchant_auth : Merchant Auth
     */

    private String register;
    /**
     * These five fields are not in the comment above but follow the same pattern: each is stored
     * and returned as given, and stays null until set.
     */
    private String demand;
    private String jobs;
    private String news;
    private String design;
    private String hire;
    /**
     * The three auth texts are separate fields, so a caller must pick the one matching the auth
     * kind being shown.
     */
    private String company_auth;
    private String student_auth;
    private String merchant_auth;

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getJobs() {
        return jobs;
    }

    public void setJobs(String jobs) {
        this.jobs = jobs;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getDesign() {
        return design;
    }

    public void setDesign(String design) {
        this.design = design;
    }

    public String getHire() {
        return hire;
    }

    public void setHire(String hire) {
        this.hire = hire;
    }

    public String getCompany_auth() {
        return company_auth;
    }

    public void setCompany_auth(String company_auth) {
        this.company_auth = company_auth;
    }

    public String getStudent_auth() {
        return student_auth;
    }

    public void setStudent_auth(String student_auth) {
        this.student_auth = student_auth;
    }

    public String getMerchant_auth() {
        return merchant_auth;
    }

    public void setMerchant_auth(String merchant_auth) {
        this.merchant_auth = merchant_auth;
    }
}
