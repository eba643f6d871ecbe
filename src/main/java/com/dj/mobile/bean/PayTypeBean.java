/*
 * One selectable payment method, held as three plain strings that are stored as given.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * 支付方式, one element of the pay-method list.
 */
public class PayTypeBean implements Serializable {
    private String code;
    private String name;
    /**
     * The icon reference is kept as text; loading the image is left to the caller.
     */
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
