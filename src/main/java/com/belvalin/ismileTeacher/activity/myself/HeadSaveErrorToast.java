/*
 * Shows a short toast with the message of a server packet whose code was not "200" after
 * SaveHeadTask's profile update, using ShowHeadActivity's context.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class HeadSaveErrorToast implements Runnable {
    final SaveHeadCallback owner;
    final PacketJson packet;

    HeadSaveErrorToast(SaveHeadCallback owner, PacketJson packet) {
        this.owner = owner;
        this.packet = packet;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity.context, packet.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
