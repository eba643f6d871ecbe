package com.dj.mobile.app;

import android.content.Context;

import com.dj.core.baseapp.BaseApplication;

/**
 * The application: keeps its context for the helpers that read the cache and the settings.
 */
public class AppApplication extends BaseApplication {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }
}
