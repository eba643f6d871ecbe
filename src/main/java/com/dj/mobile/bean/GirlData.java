package com.dj.mobile.bean;

/**
 * Unused template response of getPhotoList.
 */
public class GirlData {
}
