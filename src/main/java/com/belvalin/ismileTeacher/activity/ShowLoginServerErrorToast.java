/*
 * Runnable posted when the account detail reply carries a code other than "200". It shows that
 * packet's message as a short toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class ShowLoginServerErrorToast
        implements Runnable {
    final LoginCallback callback;
    final PacketJson json;

    ShowLoginServerErrorToast(LoginCallback callback, PacketJson json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
