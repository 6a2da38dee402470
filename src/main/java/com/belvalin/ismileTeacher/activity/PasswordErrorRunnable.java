/*
 * Runnable posted by PasswordLoginCallback.onResponse that shows the NetworkException's error
 * message as a short toast, reaching the context through the callback's task and activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class PasswordErrorRunnable implements Runnable {
    final PasswordLoginCallback callback;
    final NetworkException error;

    PasswordErrorRunnable(PasswordLoginCallback callback, NetworkException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
