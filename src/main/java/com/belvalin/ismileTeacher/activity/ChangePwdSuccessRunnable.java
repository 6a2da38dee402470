/*
 * After a 200 response, shows a fixed success toast and then finishes the password screen.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ChangePwdSuccessRunnable implements Runnable {
    final ChangePwdCallback callback;

    ChangePwdSuccessRunnable(ChangePwdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, "修改密码成功", Toast.LENGTH_SHORT)
                .show();
        // The finish call comes after the toast so the message is already queued before the screen
        // closes.
        callback.task.activity.finish();
    }
}
