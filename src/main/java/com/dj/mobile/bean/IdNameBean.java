package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * {id, name}: one entry of the id/name option lists and trees (industries, careers, majors, labels...).
 */
public class IdNameBean implements Serializable {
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
