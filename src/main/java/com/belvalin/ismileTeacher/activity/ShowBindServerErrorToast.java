/*
 * Runnable posted when a bind reply carries a code other than "200". It shows that packet's own
 * message as a short toast in the bind activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class ShowBindServerErrorToast
        implements Runnable {
    final BindAccountCallback callback;
    final PacketJson json;

    ShowBindServerErrorToast(BindAccountCallback callback, PacketJson json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
