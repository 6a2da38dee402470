/*
 * Posted by SendAnnounceCallback when the response code is not "200". It shows the server's
 * message as a toast and dismisses the sending dialog, and the announcement screen stays open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class SendErrorRunnable implements Runnable {

    final SendAnnounceCallback callback;
    final PacketJson json;

    SendErrorRunnable(SendAnnounceCallback _callback, PacketJson _json) {
        callback = _callback;
        json = _json;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(), Toast.LENGTH_SHORT).show();

        // The dialog field is not final, so it is checked for null before it is dismissed.
        if (callback.task.progressDialog != null) {
            callback.task.progressDialog.dismiss();
        }
    }
}
