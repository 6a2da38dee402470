/*
 * Handles the delete callback's onFailure case on the activity's handler. It dismisses the task's
 * progress dialog, then toasts the failure string exactly as given.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

/**
 * 显示错误信息
 *
 */
class DeleteNoticeMessageRunnable implements Runnable {
    final DeleteNoticeCallback task;
    final String message;

    DeleteNoticeMessageRunnable(DeleteNoticeCallback parent, String msg) {
        task = parent;
        message = msg;
    }

    @Override
    public void run() {
        task.task.progressDialog.dismiss();
        Toast.makeText(task.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
