package com.dj.core.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * Base application of the core library: keeps the application context for the helpers that take
 * none (ToastUitl).
 */
public class BaseApplication extends Application {

    private static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }

    public static Context getAppContext() {
        return baseApplication;
    }
}
