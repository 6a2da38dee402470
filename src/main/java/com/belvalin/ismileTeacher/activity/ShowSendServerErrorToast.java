/*
 * Runnable posted when a code request reply carries a code other than "200". It shows that
 * packet's message as a short toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class ShowSendServerErrorToast
        implements Runnable {
    final SendCodeCallback2 callback;
    final PacketJson json;

    ShowSendServerErrorToast(SendCodeCallback2 callback, PacketJson json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
