/*
 * Runnable posted by CreateAccountCallback.onResponse. It shows the network exception's error
 * message as a short toast using the set-password activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class ShowCreateFailureToast
        implements Runnable {
    final CreateAccountCallback callback;
    final NetworkException error;

    ShowCreateFailureToast(CreateAccountCallback callback, NetworkException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
