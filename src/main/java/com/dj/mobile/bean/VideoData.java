package com.dj.mobile.bean;

/**
 * Unused template response of getVideoList.
 */
public class VideoData {
}
