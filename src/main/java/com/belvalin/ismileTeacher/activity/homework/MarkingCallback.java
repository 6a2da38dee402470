/*
 * Turns each outcome of the marking request into one of four runnables, posted to the marking
 * activity's handler so the toasts and finish run there rather than on the calling thread. A "200"
 * code leads to success and any other code shows the server's message. The two failure methods
 * each show their own error text.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

/**
 * Callback for the submit marking request.
 */
class MarkingCallback implements RequestCallback {
    final SubmitMarkingTask task;

    MarkingCallback(SubmitMarkingTask t) {
        this.task = t;
    }

    @Override
    public void onSuccess(final String result) {
        PacketJson packet = new PacketJson(result);
        // Codes are compared as strings, so only the exact text "200" counts as success.
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new MarkingSuccessRunnable(this));
        } else {
            task.activity.handler.post(new MarkingErrorRunnable(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException error) {
        task.activity.handler.post(new MarkingFailureRunnable(this, error));
    }

    @Override
    public void onFailure(final String msg) {
        task.activity.handler.post(new MarkingMessageRunnable(this, msg));
    }
}
