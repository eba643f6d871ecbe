/*
 * Holds one merchant's profile as Gson reads it: contact fields, a logo, a picture list and the
 * merchant's category, given both as an id and as a nested object.
 */
package com.dj.mobile.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家资料响应体
 */
public class MerchantInfoBean extends BaseBean {
    private int id;
    private String name;
    private String contacts;
    private String phone;
    private String address;
    /**
     * logo is one string and pic a list of strings, one per picture; an absent pic key leaves the
     * list null, not empty.
     */
    private String logo;
    private List<String> pic;
    /**
     * The category's id and name come separately: merchanttype_id holds the id, merchanttype only
     * the name.
     */
    private int merchanttype_id;
    private MerchanttypeBean merchanttype;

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

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public int getMerchanttype_id() {
        return merchanttype_id;
    }

    public void setMerchanttype_id(int merchanttype_id) {
        this.merchanttype_id = merchanttype_id;
    }

    public MerchanttypeBean getMerchanttype() {
        return merchanttype;
    }

    public void setMerchanttype(MerchanttypeBean merchanttype) {
        this.merchanttype = merchanttype;
    }

    /**
     * Not the same class as MerchantBean.MerchanttypeBean: this one carries just a name, with no
     * id, parent or children.
     */
    public static class MerchanttypeBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
