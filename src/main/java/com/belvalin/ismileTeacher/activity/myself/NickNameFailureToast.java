/*
 * Runnable that shows a NetworkException's error message as a short toast for the nickname save,
 * using the context of the activity behind callback.task.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 更改昵称
 * Exception, 显示Toast
 */
class NickNameFailureToast implements Runnable {
    /**
     * main variables
     */
    final NickNameCallback callback;
    /**
     * Exception passed to NickNameCallback.onResponse; only getErrorMessage is read from it.
     */
    final NetworkException result;

    NickNameFailureToast(NickNameCallback callback, NetworkException result) {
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
