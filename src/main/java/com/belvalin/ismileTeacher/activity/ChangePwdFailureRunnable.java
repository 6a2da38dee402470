/*
 * Shows, as a short toast, the message of the NetworkException that reached the password-change
 * callback's onResponse, using the activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class ChangePwdFailureRunnable implements Runnable {
    final ChangePwdCallback callback;
    final NetworkException exception;

    ChangePwdFailureRunnable(ChangePwdCallback callback, NetworkException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, exception.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
