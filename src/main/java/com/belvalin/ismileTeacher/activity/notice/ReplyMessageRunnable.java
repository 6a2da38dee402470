/*
 * Shows the failure string from SendReplyCallback's onFailure as a toast, running through the
 * reply activity's handler; the screen stays open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

/**
 * Default message reaction
 *
 */
class ReplyMessageRunnable implements Runnable {
    final SendReplyCallback task;
    final String message;

    ReplyMessageRunnable(SendReplyCallback parent, String msg) {
        task = parent;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
