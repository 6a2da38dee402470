/*
 * Shows the message carried by a non-200 announcement-list reply as a short toast. The list fetch
 * callback posts it to the activity's handler rather than making the toast itself.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class AnnounceListErrorToast implements Runnable {
    final AnnounceListFetchCallback callback;
    final PacketJson json;

    AnnounceListErrorToast(AnnounceListFetchCallback announceListFetchCallback, PacketJson packetJson) {
        callback = announceListFetchCallback;
        json = packetJson;
    }


    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
