package com.dj.mobile.bean;

/**
 * Unused template response of getNewDetail.
 */
public class NewsDetail {
}
