/*
 * Posted by SendMessageCallback when the send-message response code is not "200". It shows the
 * server's message from the packet as a toast and leaves the message screen open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class MessageErrorRunnable implements Runnable {

    final SendMessageCallback callback;
    final PacketJson json;

    MessageErrorRunnable(SendMessageCallback _callback, PacketJson _json) {
        callback = _callback;
        json = _json;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
