/*
 * Runs on the activity's handler after a code-200 identity login: shows a login-success toast,
 * starts SmileHomeActivity and finishes the login activity so back navigation does not return to
 * it.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

class IdentityLoginSuccessRunnable implements Runnable {
    final IdentityLoginCallback callback;

    IdentityLoginSuccessRunnable(IdentityLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, "登录成功", Toast.LENGTH_SHORT).show();
        callback.activity.startActivity(
                new Intent(callback.activity.context, SmileHomeActivity.class));
        callback.activity.finish();
    }
}
