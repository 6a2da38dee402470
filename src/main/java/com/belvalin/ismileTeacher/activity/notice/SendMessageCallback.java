/*
 * Routes the outcome of SendMessageTask's request to CreateMessageActivity's handler. A "200" code
 * posts MessageSentRunnable, which closes the screen, and any other code posts
 * MessageErrorRunnable with the packet. A NetworkException posts ShowErrorToastRunnable, and a
 * failure text posts ShowMessageToastRunnable.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;

class SendMessageCallback implements RequestCallback {

    final SendMessageTask task;

    SendMessageCallback(SendMessageTask _task) {
        task = _task;
    }

    @Override
    public void onSuccess(String result) {
        PacketJson packet = new PacketJson(result);

        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new MessageSentRunnable(this));
        } else {
            task.activity.handler.post(new MessageErrorRunnable(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException failure) {
        task.activity.handler.post(new ShowErrorToastRunnable(this, failure));
    }

    @Override
    public void onFailure(String result) {
        task.activity.handler.post(new ShowMessageToastRunnable(this, result));
    }
}
