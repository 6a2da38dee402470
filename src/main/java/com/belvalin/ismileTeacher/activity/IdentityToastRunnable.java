/*
 * Runnable posted by IdentityCallback.onFailure that shows the failure message it was given as a
 * short toast in the login activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class IdentityToastRunnable implements Runnable {
    final IdentityCallback callback;
    final String message;

    IdentityToastRunnable(IdentityCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
