/*
 * Routes the homework submit response to one of four runnables. Code 200 goes to the success one,
 * any other code goes to the failure one with the packet, network exceptions go to the error one,
 * and failure strings go to the message one.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

/**
 * Posts every submit outcome through activity.uiHandler so the toast and popup dismissal run on that
 * handler's thread, not the callback's.
 */
class SubmitHomeworkCallback implements RequestCallback {
  final HomeworkPublishActivity activity;
  
  SubmitHomeworkCallback(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onSuccess(String s) {
    // An empty body posts nothing, so the upload popup stays open and no toast appears.
    if (StringHelper.isNotEmpty(s)) {
      final PacketJson packet = new PacketJson(s);
      if (StringHelper.isEqual(packet.getCode(), "200")) {
        activity.uiHandler.post(new SubmitSuccessRunnable(SubmitHomeworkCallback.this));
      } else {
        activity.uiHandler.post(new SubmitFailureRunnable(SubmitHomeworkCallback.this, packet));
      }
    }
  }
  
  @Override
  public void onResponse(final NetworkException e) {
    activity.uiHandler.post(new SubmitErrorRunnable(SubmitHomeworkCallback.this, e));
  }
  
  @Override
  public void onFailure(final String s) {
    activity.uiHandler.post(new SubmitMessageRunnable(SubmitHomeworkCallback.this, s));
  }
}
