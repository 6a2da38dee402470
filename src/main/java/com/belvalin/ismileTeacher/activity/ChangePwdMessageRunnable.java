/*
 * Shows the plain failure string passed to the password-change callback's onFailure as a short
 * toast in the activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ChangePwdMessageRunnable implements Runnable {
    final ChangePwdCallback callback;
    final String message;

    ChangePwdMessageRunnable(ChangePwdCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
