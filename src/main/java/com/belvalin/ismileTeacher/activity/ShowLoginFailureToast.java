/*
 * Runnable posted by LoginCallback.onResponse. It shows the network exception's error message as a
 * short toast in the login activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class ShowLoginFailureToast
        implements Runnable {
    final LoginCallback callback;
    final NetworkException error;

    ShowLoginFailureToast(LoginCallback callback, NetworkException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
