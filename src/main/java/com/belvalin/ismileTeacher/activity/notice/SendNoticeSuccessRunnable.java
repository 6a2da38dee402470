/*
 * Ends a successful send by toasting a success message and then finishing
 * NoticeCreateStudentActivity, which closes the creation screen.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

/**
 * 请求结果回调
 *
 */
class SendNoticeSuccessRunnable implements Runnable {
    final SendNoticeCallback task;

    SendNoticeSuccessRunnable(SendNoticeCallback parent) {
        task = parent;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(task.task.activity.context, "发送成功！", Toast.LENGTH_SHORT);
        toast.show();
        task.task.activity.finish();
    }
}
