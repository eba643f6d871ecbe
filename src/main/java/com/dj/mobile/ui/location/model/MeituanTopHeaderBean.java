package com.dj.mobile.ui.location.model;

/**
 * The text at the top of the city picker (the current city).
 */
public class MeituanTopHeaderBean {
    private final String txt;

    public MeituanTopHeaderBean(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }
}
