/*
 * Base of response beans such as AdsBean and CommentsBean, which inherit errcode, message and
 * success from it. Absent keys leave the defaults: errcode 0, message null, success false.
 */
package com.dj.mobile.bean;

import java.io.Serializable;

/**
 * Envelope of every response: errcode (200 when the call went through), message and success.
 */
public class BaseBean implements Serializable {
    private int errcode;
    private String message;
    private boolean success;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
