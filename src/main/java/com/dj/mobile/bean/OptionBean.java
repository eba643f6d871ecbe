package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * {value, text}: one entry of the value/text option lists (gender, education, salary, nature, school...).
 */
public class OptionBean implements Serializable {
    private int value;
    private String text;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
