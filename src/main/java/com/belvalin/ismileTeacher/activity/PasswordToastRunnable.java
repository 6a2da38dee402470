/*
 * Runnable posted by PasswordLoginCallback.onFailure that shows the failure message it was given
 * as a short toast in the login activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class PasswordToastRunnable implements Runnable {
    final PasswordLoginCallback callback;
    final String message;

    PasswordToastRunnable(PasswordLoginCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {

        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
