/*
 * Runnable posted by SendCodeCallback2.onFailure; it shows the failure text as a short toast in
 * the verify activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowSendErrorTextToast
        implements Runnable {
    final SendCodeCallback2 callback;
    final String message;

    ShowSendErrorTextToast(SendCodeCallback2 callback, String message1) {
        this.callback = callback;
        this.message = message1;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
