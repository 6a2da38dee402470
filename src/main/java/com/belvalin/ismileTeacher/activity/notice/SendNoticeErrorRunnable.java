/*
 * Posted by SendNoticeCallback for a response code other than "200". It toasts the packet's
 * message and keeps the creation screen open so the notice can be sent again.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

/**
 * 失败返回
 *
 */
class SendNoticeErrorRunnable implements Runnable {
    final SendNoticeCallback task;
    final PacketJson packet;

    SendNoticeErrorRunnable(SendNoticeCallback parent, PacketJson jsonPacket) {
        task = parent;
        packet = jsonPacket;
    }

    @Override
    public void run() {
        Toast.makeText(task.task.activity.context, packet.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
