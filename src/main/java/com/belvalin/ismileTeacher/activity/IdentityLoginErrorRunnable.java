/*
 * Runnable posted by IdentityLoginCallback.onResponse that shows the NetworkException's error
 * message as a short toast, using the context of the activity the callback holds.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class IdentityLoginErrorRunnable implements Runnable {
    final IdentityLoginCallback callback;
    final NetworkException error;

    IdentityLoginErrorRunnable(IdentityLoginCallback callback, NetworkException error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
