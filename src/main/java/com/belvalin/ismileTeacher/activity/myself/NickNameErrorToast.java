/*
 * Runnable that shows the message from a non-success reply packet as a short toast, reaching the
 * activity context through callback.task.activity.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

/**
 * 更改昵称
 * error, 显示Toast
 */
class NickNameErrorToast implements Runnable {
    /**
     * main variables
     */
    final NickNameCallback callback;
    /**
     * Parsed reply; only its getMessage text is read.
     */
    final PacketJson packet;

    NickNameErrorToast(NickNameCallback callback, PacketJson packet) {
        this.callback = callback;
        this.packet = packet;
    }

    @Override
    public void run() {
        // show toast
        Toast.makeText(
                this.callback.task.activity.context,
                this.packet.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
