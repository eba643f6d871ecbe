/*
 * Puts the given key in codes[0]; the other nine slots stay null.
 */
package com.dj.mobile.bean;

public class RequestAds {
    /**
     * codes : ["handler"]
     */

    public String[] codes = new String[10];//手机端广告

    public RequestAds(String key) {
        codes[0]=key;
    }
}
