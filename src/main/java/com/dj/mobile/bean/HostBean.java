package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * 热门搜索词, one element of the hot-word list.
 */
public class HostBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
