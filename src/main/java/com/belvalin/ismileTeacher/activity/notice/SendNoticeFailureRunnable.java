/*
 * Posted by SendNoticeCallback when sending raises a NetworkException. It toasts the exception's
 * error message on the handler's thread and leaves the creation screen open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 发生异常时执行
 *
 */
class SendNoticeFailureRunnable implements Runnable {
    final SendNoticeCallback task;
    final NetworkException error;

    SendNoticeFailureRunnable(SendNoticeCallback parent, NetworkException ex) {
        task = parent;
        error = ex;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
