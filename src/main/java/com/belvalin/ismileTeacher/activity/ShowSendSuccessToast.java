/*
 * Runnable posted after a "200" code reply has been saved; it shows a fixed success toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowSendSuccessToast
        implements Runnable {
    final SendCodeCallback2 callback;

    ShowSendSuccessToast(SendCodeCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, "获取成功", Toast.LENGTH_SHORT).show();
    }
}
