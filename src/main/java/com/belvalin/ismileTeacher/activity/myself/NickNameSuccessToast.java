/*
 * Runnable run after a successful nickname save. It closes the task's progress dialog, shows a
 * success toast, sets the app-wide user-info-changed flag and finishes the nickname activity, in
 * that order.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.ismileTeacher.flags.AppFlags;

/**
 * 更改昵称
 * 修改成功
 */
class NickNameSuccessToast implements Runnable {
    /**
     * main variables
     */
    final NickNameCallback callback;

    NickNameSuccessToast(NickNameCallback callback) {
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
