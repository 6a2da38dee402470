package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

/**
 * Unlike UploadTokenCallback, stores the whole result string as videoTargetId without parsing. Only
 * code "200" replaces it, and empty responses are ignored.
 */
class PublicTokenCallback implements RequestCallback {
  final PrepareUploadTask task;
  
  PublicTokenCallback(PrepareUploadTask task) {
    this.task = task;
  }
  
  @Override
  public void onSuccess(String s) {
    if (StringHelper.isNotEmpty(s)) {
      PacketJson packet = new PacketJson(s);
      if (StringHelper.isEqual(packet.getCode(), "200")) {
        task.activity.videoTargetId = packet.getResult();
      }
    }
  }
  
  @Override
  public void onResponse(NetworkException e) {
  
  }
  
  @Override
  public void onFailure(String s) {
  
  }
}
