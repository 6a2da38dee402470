/*
 * Collects server resource ids: on a code 200 reply it parses the result as JSON and appends its
 * resourceId to the activity's resourceIds list.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

import org.json.JSONException;
import org.json.JSONObject;

class ResourceIdCallback implements RequestCallback {
  final HomeworkPublishActivity activity;
  
  ResourceIdCallback(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(String s) {
    PacketJson packet = new PacketJson(s);
    if (StringHelper.isEqual(packet.getCode(), "200")) {
      // A result with no resourceId or with bad JSON is only printed. Network errors and failures
      // add nothing either, so resourceIds can end up with fewer entries than requests sent.
      try {
        JSONObject object = new JSONObject(packet.getResult());
        String resourceId = object.getString("resourceId");
        activity.resourceIds.add(resourceId);
      } catch (JSONException e) {
        e.printStackTrace();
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
