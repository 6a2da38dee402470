/*
 * Runnable posted by CreateAccountCallback.onFailure; it shows the failure text as a short toast
 * in the set-password activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowCreateErrorTextToast
        implements Runnable {
    final CreateAccountCallback callback;
    final String message;

    ShowCreateErrorTextToast(CreateAccountCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
