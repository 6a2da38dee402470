/*
 * Runnable that shows the failure string from NickNameCallback.onFailure as a short toast in the
 * nickname activity's context.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

/**
 * 更改昵称
 * 失败, 显示Toast
 */
class NickNameMessageToast implements Runnable {
    /**
     * main variables
     */
    final NickNameCallback callback;
    /**
     * Shown exactly as it was received from onFailure.
     */
    final String message;

    NickNameMessageToast(NickNameCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        // show toast
        Toast.makeText(
                this.callback.task.activity.context,
                this.message,
                Toast.LENGTH_SHORT).show();
    }
}
