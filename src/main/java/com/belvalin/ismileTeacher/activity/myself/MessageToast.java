/*
 * Runnable for the version check that shows any given message as a short toast, using the context
 * of the fragment held in the UpgradeCheckCallback's params.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

/**
 * 获取最新版本
 * 失败, 显示Toast
 */
class MessageToast implements Runnable {
    /**
     * main variables
     */
    final UpgradeCheckCallback outer;
    /**
     * Shown exactly as passed in; the constructor does not check it for null or empty.
     */
    final String message;

    MessageToast(UpgradeCheckCallback outer, String message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public void run() {
        // show toast
        Toast.makeText(
                outer.params.fragment.context,
                this.message,
                Toast.LENGTH_SHORT).show();
    }
}
