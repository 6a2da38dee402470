/*
 * Runnable run after a successful sex save. It closes the task's progress dialog, shows a success
 * toast, sets the app-wide user-info-changed flag and finishes the sex-choice activity, in that
 * order.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.ismileTeacher.flags.AppFlags;

/**
 * 设置性别
 * 修改成功
 */
class SexSuccessToast implements Runnable {
    /**
     * main variables
     */
    final SexCallback callback;

    SexSuccessToast(SexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.task.progressDialog.dismiss();
        Toast.makeText(this.callback.task.activity.context, "修改成功！", Toast.LENGTH_SHORT).show();
        AppFlags.getInstance().setUserInfoChanged(true);
        this.callback.task.activity.finish();
    }
}
