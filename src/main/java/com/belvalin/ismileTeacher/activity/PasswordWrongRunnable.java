/*
 * Runnable posted by PasswordLoginCallback for response code 304; it shows an
 * unknown-user-or-wrong-password toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class PasswordWrongRunnable implements Runnable {
    final PasswordLoginCallback callback;

    PasswordWrongRunnable(PasswordLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        Toast.makeText(callback.task.activity.context, "用户不存在或密码错误！",
                Toast.LENGTH_SHORT).show();
    }
}
