/*
 * Shows the server message from a non-200 notice-list reply as a short toast.
 * NoticeListFetchCallback posts it to the activity's handler instead of touching views itself.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class NoticeListErrorToast implements Runnable {
    final NoticeListFetchCallback callback;
    final PacketJson json;

    NoticeListErrorToast(NoticeListFetchCallback noticeListFetchCallback, PacketJson packetJson) {
        callback = noticeListFetchCallback;
        json = packetJson;
    }


    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
