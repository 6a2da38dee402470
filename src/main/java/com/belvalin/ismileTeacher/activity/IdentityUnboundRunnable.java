/*
 * Handles a 304 login code in the identity flow: toasts that the user is unbound and starts
 * BindCreateAccountActivity, passing the verified identity's user name, user id, name and id card
 * as intent extras for the new account.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

class IdentityUnboundRunnable implements Runnable {
    final IdentityLoginCallback callback;

    IdentityUnboundRunnable(IdentityLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, "用户未绑定", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(callback.activity.context, BindCreateAccountActivity.class);
        // Every extra reads identityResult.getData(), so the identity result held by the callback
        // must carry data when this runs.
        intent.putExtra("bind_number", callback.identityResult.getData().getUserName());
        intent.putExtra("eshiminId", callback.identityResult.getData().getUserId());
        intent.putExtra("idname", callback.identityResult.getData().getName());
        intent.putExtra("idcard", callback.identityResult.getData().getIdcard());
        callback.activity.startActivity(intent);
    }
}
