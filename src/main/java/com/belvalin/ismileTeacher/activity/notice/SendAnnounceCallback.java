/*
 * Turns the outcome of SendAnnounceTask's publish request into UI work posted on
 * CreateAnnounceActivity's handler. A "200" code posts SendSuccessRunnable, and any other code
 * posts SendErrorRunnable with the packet. A NetworkException posts SendFailureRunnable, and a
 * failure text posts SendMessageRunnable. Each of these four runnables dismisses the task's
 * progress dialog.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;

class SendAnnounceCallback implements RequestCallback {

    final SendAnnounceTask task;

    SendAnnounceCallback(SendAnnounceTask _task) {
        task = _task;
    }

    @Override
    public void onSuccess(String result) {
        PacketJson packet = new PacketJson(result);

        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new SendSuccessRunnable(this));
        } else {
            task.activity.handler.post(new SendErrorRunnable(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException failure) {
        task.activity.handler.post(new SendFailureRunnable(this, failure));
    }

    @Override
    public void onFailure(String content) {
        task.activity.handler.post(new SendMessageRunnable(this, content));
    }
}
