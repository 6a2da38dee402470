/*
 * Shows, as a short toast, the message of a registration response whose code was not 200, in the
 * context of the activity reached through parent and task.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class RegisterErrorRunnable implements Runnable{
    final RegisterCallback parent;
    final PacketJson json;

    RegisterErrorRunnable(RegisterCallback parent, PacketJson packetJson){
        this.parent = parent;
        this.json = packetJson;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
