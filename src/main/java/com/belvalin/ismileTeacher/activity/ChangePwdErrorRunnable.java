/*
 * Shows, as a short toast, the message from a password-change response whose code was not 200,
 * using the context of the activity reached through callback and task.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class ChangePwdErrorRunnable implements Runnable {
    final ChangePwdCallback callback;
    final PacketJson packet;

    ChangePwdErrorRunnable(ChangePwdCallback callback, PacketJson packet) {
        this.callback = callback;
        this.packet = packet;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, packet.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
