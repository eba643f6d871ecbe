/*
 * Shows a toast on the application context, for callers without an Activity.
 */
package com.dj.core.commonutils;

import android.widget.Toast;

import com.dj.core.baseapp.BaseApplication;

/**
 * Toasts on the application context.
 */
public class ToastUitl {

    public static void show(String msg, int duration) {
        // BaseApplication.onCreate must have run first, since it sets that context.
        Toast.makeText(BaseApplication.getAppContext(), msg, duration).show();
    }
}
