/*
 * Holder of one area's id and name, both kept as strings; being Serializable, it can travel in an
 * Intent or Bundle.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * {area_id, name}: one node of the area trees.
 */
public class AreaBean implements Serializable {
    private String area_id;
    private String name;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
