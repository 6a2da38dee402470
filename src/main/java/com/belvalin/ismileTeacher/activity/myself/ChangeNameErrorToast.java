/*
 * Runs on the UI thread and shows, as a short toast on TrueNameActivity, the message from a server
 * packet whose code was not "200".
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class ChangeNameErrorToast implements Runnable {

    final ChangeNameCallback owner;
    final PacketJson packet;

    ChangeNameErrorToast(ChangeNameCallback owner, PacketJson packet) {
        this.owner = owner;
        this.packet = packet;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity, packet.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
