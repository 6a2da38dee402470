/*
 * Receives the private-token reply that PrepareUploadTask requests when image or audio attachments
 * exist, and puts the token on the activity through the task this callback was built with.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the "uptoken" field from a code "200" response as fileTargetId; empty bodies, other codes
 * and malformed JSON leave it unchanged.
 */
class UploadTokenCallback implements RequestCallback {
  final PrepareUploadTask task;
  
  UploadTokenCallback(PrepareUploadTask task) {
    this.task = task;
  }
  
  @Override
  public void onSuccess(String s) {
    if (StringHelper.isNotEmpty(s)) {
        PacketJson packet = new PacketJson(s);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
          JSONObject object = null;
          try {
            // The result field is itself a JSON string, so it is parsed a second time to reach
            // uptoken.
            object = new JSONObject(packet.getResult());
            task.activity.fileTargetId = object.getString("uptoken");
          } catch (JSONException e) {
            e.printStackTrace();
          }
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
