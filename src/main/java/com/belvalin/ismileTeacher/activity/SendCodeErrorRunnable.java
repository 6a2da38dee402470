/*
 * Shows the message from a non-"200" SMS code packet as a short toast, posted by SendCodeCallback
 * to the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class SendCodeErrorRunnable implements Runnable {

    final SendCodeCallback owner;
    final PacketJson json;

    SendCodeErrorRunnable(SendCodeCallback owner, PacketJson json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity.context, json.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
