/*
 * Runnable posted by IdentityLoginCallback.onFailure that shows the failure message it was given
 * as a short toast in the login activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class IdentityLoginToastRunnable implements Runnable {
    final IdentityLoginCallback callback;
    final String message;

    IdentityLoginToastRunnable(IdentityLoginCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
