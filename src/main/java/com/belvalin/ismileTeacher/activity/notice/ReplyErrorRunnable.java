/*
 * Posted by SendReplyCallback when the reply packet's code is not "200". On the handler's thread
 * it toasts the packet's message and leaves the reply screen open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

/**
 * Error packet reaction
 *
 */
class ReplyErrorRunnable implements Runnable {
    final SendReplyCallback task;
    final PacketJson packet;

    ReplyErrorRunnable(SendReplyCallback parent, PacketJson jsonPacket) {
        task = parent;
        packet = jsonPacket;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, packet.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
