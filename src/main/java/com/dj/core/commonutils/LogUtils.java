/*
 * Thin wrappers over android.util.Log with one fixed tag.
 */
package com.dj.core.commonutils;

import android.util.Log;

/**
 * Log helpers under one tag.
 */
public class LogUtils {
    private static final String TAG = "dj";

    public static void logd(String message) {
        // valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void loge(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
