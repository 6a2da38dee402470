package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

/**
 * Posts every submit outcome through activity.handler so the toast and popup dismissal run on that
 * handler's thread, not the callback's.
 */
class SubmitHomeworkCallback implements RequestCallback {
  final HomeworkPublishActivity activity;
  
  SubmitHomeworkCallback(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(String s) {
    // An empty body posts nothing, so the upload popup stays open.
    if (StringHelper.isNotEmpty(s)) {
      final PacketJson packet = new PacketJson(s);
      if (StringHelper.isEqual(packet.getCode(), "200")) {
        activity.handler.post(new SubmitSuccessRunnable(SubmitHomeworkCallback.this));
      } else {
        activity.handler.post(new SubmitFailureRunnable(SubmitHomeworkCallback.this, packet));
      }
    }
  }
  
  @Override
  public void onResponse(final NetworkException e) {
    activity.handler.post(new SubmitErrorRunnable(SubmitHomeworkCallback.this, e));
  }
  
  @Override
  public void onFailure(final String s) {
    activity.handler.post(new SubmitMessageRunnable(SubmitHomeworkCallback.this, s));
  }
}
