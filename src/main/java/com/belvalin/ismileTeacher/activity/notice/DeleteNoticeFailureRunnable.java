/*
 * Runs on the detail activity's handler when the delete request reports a NetworkException. It
 * closes the progress dialog shown by DeleteNoticeTask, then toasts the exception's error message.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 发生异常时执行
 *
 */
class DeleteNoticeFailureRunnable implements Runnable {
    final DeleteNoticeCallback task;
    final NetworkException error;

    DeleteNoticeFailureRunnable(DeleteNoticeCallback parent, NetworkException ex) {
        task = parent;
        error = ex;
    }

    @Override
    public void run() {
        task.task.progressDialog.dismiss();
        Toast.makeText(task.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
