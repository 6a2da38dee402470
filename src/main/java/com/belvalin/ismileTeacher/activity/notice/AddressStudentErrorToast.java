/*
 * Shows the server message from a non-200 student-list reply as a short toast. The fetch callback
 * posts it to the activity's handler, so the toast is made on that handler's thread.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class AddressStudentErrorToast implements Runnable {
    final AddressStudentFetchCallback callback;
    final PacketJson json;

    AddressStudentErrorToast(AddressStudentFetchCallback addressStudentFetchCallback, PacketJson packetJson) {
        callback = addressStudentFetchCallback;
        json = packetJson;
    }


    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, json.getMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
