/*
 * Runs on the activity's handler after a code-200 password login: shows a login-success toast,
 * starts SmileHomeActivity and finishes the login activity so back navigation does not return to
 * it.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

class PasswordLoginSuccessRunnable implements Runnable {
    final PasswordLoginCallback callback;

    PasswordLoginSuccessRunnable(PasswordLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        Toast.makeText(callback.task.activity.context, "登录成功", Toast.LENGTH_SHORT).show();
        callback.task.activity.startActivity(
                new Intent(callback.task.activity.context, SmileHomeActivity.class));
        callback.task.activity.finish();
    }
}
