/*
 * Runnable that shows a NetworkException's error message as a short toast for the sex save, using
 * the context of the activity behind callback.task.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 设置性别
 * Exception, 显示Toast
 */
class SexFailureToast implements Runnable {
    /**
     * main variables
     */
    final SexCallback callback;
    /**
     * Exception passed to SexCallback.onResponse; only getErrorMessage is read.
     */
    final NetworkException result;

    SexFailureToast(SexCallback callback, NetworkException result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // show toast
        Toast.makeText(
                this.callback.task.activity.context,
                this.result.getErrorMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
