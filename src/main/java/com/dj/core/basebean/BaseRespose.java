package com.dj.core.basebean;

import java.io.Serializable;

/**
 * Response envelope: a code, a message and the data.
 */
public class BaseRespose<T> implements Serializable {
    public String code;
    public String msg;
    public T data;
}
