/*
 * Ends a successful reply by toasting a success message and then finishing MessageReplyActivity,
 * which returns to the screen below it.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

/**
 * Success reaction
 *
 */
class ReplySuccessRunnable implements Runnable {
    final SendReplyCallback task;

    ReplySuccessRunnable(SendReplyCallback parent) {
        task = parent;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, "回复成功！", Toast.LENGTH_SHORT).show();
        task.task.activity.finish();
    }
}
