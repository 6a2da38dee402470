/*
 * Runnable posted by SendCodeCallback2.onResponse. It shows the network exception's error message
 * as a short toast in the verify activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class ShowSendFailureToast
        implements Runnable {
    final SendCodeCallback2 callback;
    final NetworkException error;

    ShowSendFailureToast(SendCodeCallback2 callback, NetworkException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
