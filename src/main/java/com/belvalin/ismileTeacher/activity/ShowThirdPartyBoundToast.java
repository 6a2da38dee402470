/*
 * Runnable posted by LoginWithAliasCallback for reply code "366". It shows a fixed toast saying
 * the user is already bound to another third-party account.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowThirdPartyBoundToast
        implements Runnable {
    final LoginWithAliasCallback callback;

    ShowThirdPartyBoundToast(LoginWithAliasCallback loginwithaliascallback) {
        callback = loginwithaliascallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, "此用户已绑定其他第三方账号！", Toast.LENGTH_SHORT).show();
    }
}
