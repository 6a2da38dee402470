/*
 * Shows the message from a rejected marking reply as a short toast. It does not call finish, so
 * the marking screen stays open.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

/**
 * Shows the server message when marking was rejected.
 */
class MarkingErrorRunnable implements Runnable {
    final MarkingCallback callback;
    final PacketJson packet;

    MarkingErrorRunnable(MarkingCallback c, PacketJson p) {
        this.callback = c;
        this.packet = p;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, packet.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
