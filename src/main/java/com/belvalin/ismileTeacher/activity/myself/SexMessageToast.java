/*
 * Runnable that shows the failure string from SexCallback.onFailure as a short toast in the
 * sex-choice activity's context.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

/**
 * 设置性别
 * 失败, 显示Toast
 */
class SexMessageToast implements Runnable {
    /**
     * main variables
     */
    final SexCallback callback;
    /**
     * Shown exactly as it was received from onFailure.
     */
    final String message;

    SexMessageToast(SexCallback callback, String message) {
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
