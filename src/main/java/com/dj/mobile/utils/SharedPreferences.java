/*
 * Wraps the app's private "settings" preferences behind one shared instance that reads and writes
 * booleans.
 */
package com.dj.mobile.utils;

import android.content.Context;

import com.dj.mobile.app.AppApplication;

/**
 * The app's settings, kept in the application's shared preferences.
 */
public class SharedPreferences {
    private static final SharedPreferences instance = new SharedPreferences();

    public static SharedPreferences getInstance() {
        return instance;
    }

    private android.content.SharedPreferences preferences() {
        // The preferences are looked up on every call from the application context rather than
        // held in a field.
        return AppApplication.getAppContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, and a read right after already sees the new
        // value.
        preferences().edit().putBoolean(key, value).apply();
    }
}
