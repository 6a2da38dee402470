/*
 * Shows the NetworkException's error message as a short toast after a failed marking request. It
 * runs on the marking activity's handler, where MarkingCallback.onResponse posts it.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * Shows the error message of a failed marking request.
 */
class MarkingFailureRunnable implements Runnable {
    final MarkingCallback callback;
    final NetworkException error;

    MarkingFailureRunnable(MarkingCallback c, NetworkException e) {
        this.callback = c;
        this.error = e;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
