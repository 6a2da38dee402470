/*
 * Handles a submit reply whose code is not 200: closes the upload popup and shows the server's
 * message from the parsed packet as a short toast.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

class SubmitFailureRunnable implements Runnable {
  final SubmitHomeworkCallback callback;
  final PacketJson packet;
  
  SubmitFailureRunnable(SubmitHomeworkCallback callback, PacketJson packet) {
    this.callback = callback;
    this.packet = packet;
  }
  
  @Override
  public void run() {
    callback.activity.uploadPopup.dismiss();
    Toast.makeText(callback.activity.context, packet.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
