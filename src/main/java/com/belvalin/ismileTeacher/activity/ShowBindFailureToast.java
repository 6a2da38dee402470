/*
 * Runnable posted by BindAccountCallback.onResponse. It shows the network exception's error
 * message as a short toast, so it must run on a thread that can show toasts.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class ShowBindFailureToast
        implements Runnable {
    final BindAccountCallback callback;
    final NetworkException error;

    ShowBindFailureToast(BindAccountCallback callback, NetworkException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
