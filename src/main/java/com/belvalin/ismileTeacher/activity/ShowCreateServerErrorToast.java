/*
 * Runnable posted when the register reply carries a code other than "200". It shows the message
 * field of that packet as a short toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class ShowCreateServerErrorToast
        implements Runnable {
    final CreateAccountCallback callback;
    final PacketJson json;

    ShowCreateServerErrorToast(CreateAccountCallback callback, PacketJson json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
