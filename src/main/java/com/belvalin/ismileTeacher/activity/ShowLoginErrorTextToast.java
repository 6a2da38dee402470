/*
 * Runnable posted by LoginCallback.onFailure. Its field named task holds that LoginCallback, and
 * the failure text is shown as a short toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowLoginErrorTextToast
        implements Runnable {
    final LoginCallback task;
    final String message;

    ShowLoginErrorTextToast(LoginCallback task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
