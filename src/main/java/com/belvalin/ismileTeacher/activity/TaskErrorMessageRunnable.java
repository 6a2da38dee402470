/*
 * Shows the server message from a bind-account packet whose code BindTaskCallback does not match,
 * as a short toast on the handler's thread.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class TaskErrorMessageRunnable implements Runnable {

    final BindTaskCallback owner;
    final PacketJson json;

    TaskErrorMessageRunnable(BindTaskCallback owner, PacketJson json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, json.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
