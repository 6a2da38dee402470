package com.belvalin.foundation_util.helpers;

import android.content.Context;
import android.widget.Toast;

/** Short toasts from a text or a string resource. Call on a thread with a Looper (the UI thread). */
public class ToastHelper {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
