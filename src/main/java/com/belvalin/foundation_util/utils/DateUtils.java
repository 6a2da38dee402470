package com.belvalin.foundation_util.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts the screens show and the requests send.
 */
public class DateUtils {

    /**
     * A day as "yyyy-MM-dd" in the device's time zone, e.g. 2015-03-05; the homework requests
     * append the time of day to it.
     */
    public static String formatDate(long millis) {
        return formatDate(new Date(millis), "yyyy-MM-dd");
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A length of time as a clock: "mm:ss", e.g. 65 gives "01:05"; from one hour on "h:mm:ss",
     * e.g. 3725 gives "1:02:05".
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
