package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * One entry of a picker list: an id kept as text and the text shown.
 */
public class SchoolItemBean implements Serializable {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
