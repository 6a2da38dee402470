/*
 * Shows, as a short toast, the server message from a verification-code reply whose code was not
 * 200, in the register activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class RegisterSendCodeErrorRunnable implements Runnable {
    final RegisterSendCodeCallback parent;
    final PacketJson json;

    RegisterSendCodeErrorRunnable(RegisterSendCodeCallback parent, PacketJson json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
