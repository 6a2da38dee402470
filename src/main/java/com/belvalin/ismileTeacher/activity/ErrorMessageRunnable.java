/*
 * Shows the server's message from the bind-login packet as a short toast, for codes
 * BindLoginCallback does not match to a fixed text.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class ErrorMessageRunnable implements Runnable {

    final BindLoginCallback owner;
    final PacketJson json;

    ErrorMessageRunnable(BindLoginCallback owner, PacketJson json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, json.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
