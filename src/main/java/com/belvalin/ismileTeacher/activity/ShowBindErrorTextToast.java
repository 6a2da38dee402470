/*
 * Runnable posted by BindAccountCallback.onFailure; it shows the failure text as a short toast in
 * the bind activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowBindErrorTextToast
        implements Runnable {
    final BindAccountCallback callback;
    final String message;

    ShowBindErrorTextToast(BindAccountCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
