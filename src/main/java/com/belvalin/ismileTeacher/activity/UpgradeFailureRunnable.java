/*
 * Shows, as a short toast, the message of the NetworkException that reached the version-check
 * callback's onResponse, in the home activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class UpgradeFailureRunnable implements Runnable {
    final UpgradeCallback callback;
    final NetworkException exception;

    UpgradeFailureRunnable(UpgradeCallback callback, NetworkException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, exception.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
