/*
 * Shows the failure string from SendNoticeCallback's onFailure as a toast on the handler's thread,
 * leaving the creation screen open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

/**
 * 显示错误信息
 *
 */
class SendNoticeMessageRunnable implements Runnable {
    final SendNoticeCallback task;
    final String message;

    SendNoticeMessageRunnable(SendNoticeCallback parent, String msg) {
        task = parent;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
