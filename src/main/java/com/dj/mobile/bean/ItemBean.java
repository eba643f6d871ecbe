package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * One label of the multi-choice label dialog and whether it is chosen.
 */
public class ItemBean implements Serializable {
    private String name;
    private boolean seleted;

    public ItemBean(String name, boolean seleted) {
        this.name = name;
        this.seleted = seleted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }
}
