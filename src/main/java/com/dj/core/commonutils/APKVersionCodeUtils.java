package com.dj.core.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The version of the installed app.
 */
public class APKVersionCodeUtils {

    /** The version name, or "" when it can't be read. */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
