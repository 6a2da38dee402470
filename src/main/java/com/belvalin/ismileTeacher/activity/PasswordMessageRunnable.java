/*
 * Runnable posted by PasswordLoginCallback for any response code other than 200 or 304; it shows
 * the message carried in the server's PacketJson as a short toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class PasswordMessageRunnable implements Runnable {
    final PasswordLoginCallback callback;
    final PacketJson packetJson;

    PasswordMessageRunnable(PasswordLoginCallback callback, PacketJson packetJson) {
        this.callback = callback;
        this.packetJson = packetJson;
    }

    @Override
    public void run() {

        Toast.makeText(callback.task.activity.context, packetJson.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
