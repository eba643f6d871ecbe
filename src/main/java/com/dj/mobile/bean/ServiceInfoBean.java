/*
 * Carries two service strings, the working hours and the phone, through getters and setters that
 * store and return them unchanged.
 */
package com.dj.mobile.bean;

public class ServiceInfoBean extends BaseBean {

    /**
     * service_worktime : 工作时间是9:00-18:00
     */

    private String service_worktime;
    /**
     * Stays null until set, just as service_worktime does.
     */
    private String service_phone;

    public String getService_worktime() {
        return service_worktime;
    }

    public void setService_worktime(String service_worktime) {
        this.service_worktime = service_worktime;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }
}
