/*
 * Runnable posted by LoginWithAliasCallback for reply code "304". It shows a fixed toast saying
 * the user does not exist or the password is wrong.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowUserNotFoundToast
        implements Runnable {
    final LoginWithAliasCallback callback;

    ShowUserNotFoundToast(LoginWithAliasCallback loginwithaliascallback) {
        callback = loginwithaliascallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, "用户不存在或密码错误！", Toast.LENGTH_SHORT).show();
    }
}
