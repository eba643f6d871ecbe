package com.dj.core.commonutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for display.
 */
public class TimeUtil {

    /** Formats a time given in milliseconds since 1970. */
    public static String formatData(String pattern, long millis) {
        return getStringByFormat(new Date(millis), pattern);
    }

    public static String getStringByFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Formats a Unix timestamp: a string of seconds since 1970. */
    public static String timeStamp2Date(String seconds, String pattern) {
        return formatData(pattern, Long.parseLong(seconds) * 1000);
    }
}
