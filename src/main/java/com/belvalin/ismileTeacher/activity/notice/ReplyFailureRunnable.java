/*
 * Posted by SendReplyCallback when the reply request raises a NetworkException. It toasts the
 * exception's error message on the handler's thread and keeps the reply screen open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * Exception reaction
 *
 */
class ReplyFailureRunnable implements Runnable {
    final SendReplyCallback task;
    final NetworkException error;

    ReplyFailureRunnable(SendReplyCallback parent, NetworkException ex) {
        task = parent;
        error = ex;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
