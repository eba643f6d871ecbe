/*
 * Holds two public static int constants and declares no other members.
 */
package com.dj.mobile.api;

/**
 * Host分类
 */
public class HostType {
    public static final int  TYPE_COUNT = 1;

    public static final  int XIANG_XIANG_XIAO = 4;
}
