/*
 * Holds a static, reassignable app id and the fixed mode string "app".
 */
package com.dj.mobile.app;

public class AppConfig {
    public static  String APP_ID="";
    public static final String MODE= "app";
}
