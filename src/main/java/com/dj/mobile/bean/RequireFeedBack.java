/*
 * Feedback request body: a text content plus an array of pictures.
 */
package com.dj.mobile.bean;

//意见反馈

public class RequireFeedBack {
    public String content;
    public String[] pic;
}
