package com.belvalin.foundation_util.common;

import android.content.Context;

/** Holds the application context for objects built before any activity exists. */
public class ContextHolder {

    private final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
