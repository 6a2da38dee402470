/*
 * Posted by SendMessageCallback after a "200" response. It shows a success toast and closes
 * CreateMessageActivity.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

class MessageSentRunnable implements Runnable {

    final SendMessageCallback callback;

    MessageSentRunnable(SendMessageCallback _callback) {
        callback = _callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, "发送成功！", Toast.LENGTH_SHORT).show();
        callback.task.activity.finish();
    }
}
