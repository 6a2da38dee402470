package com.belvalin.foundation_util.helpers;

import android.util.Log;

/**
 * Debug logging under the simple name of the owning class. A message may hold one "{}" that the
 * value argument fills in.
 */
public class TagLogger {

    private final String tag;

    private TagLogger(String tag) {
        this.tag = tag;
    }

    public static TagLogger forClass(Class<?> type) {
        return new TagLogger(type.getSimpleName());
    }

    public void logInfo(String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void logInfo(String message, long value) {
        Log.i(tag, String.valueOf(message).replace("{}", String.valueOf(value)));
    }

    /** Logs under an explicit tag. */
    public void logInfo(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public void logInfo(String tag, String message, Throwable error) {
        Log.i(tag, String.valueOf(message), error);
    }

    public void log(String message) {
        logInfo(message);
    }
}
