/*
 * Completes a successful delete on the activity's handler, in this order: dismiss the progress
 * dialog, show a success toast, set the AppFlags notice-changed flag, and finish the detail
 * activity.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.ismileTeacher.flags.AppFlags;

/**
 * 请求结果回调
 *
 */
class DeleteNoticeSuccessRunnable implements Runnable {
    final DeleteNoticeCallback task;

    DeleteNoticeSuccessRunnable(DeleteNoticeCallback parent) {
        task = parent;
    }

    @Override
    public void run() {
        task.task.progressDialog.dismiss();
        Toast toast = Toast.makeText(task.task.activity.context, "删除成功！", Toast.LENGTH_SHORT);
        toast.show();
        AppFlags.getInstance().setNoticeChanged(true);
        task.task.activity.finish();
    }
}
