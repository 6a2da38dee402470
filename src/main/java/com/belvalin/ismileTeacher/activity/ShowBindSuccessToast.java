/*
 * Runnable posted after a "200" bind reply has been saved; it shows a fixed success toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ShowBindSuccessToast
        implements Runnable {
    final BindAccountCallback callback;

    ShowBindSuccessToast(BindAccountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, "获取成功", Toast.LENGTH_SHORT).show();
    }
}
