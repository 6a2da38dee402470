/*
 * Receives the reply response and posts one Runnable per outcome to MessageReplyActivity's
 * handler. Code "200" posts ReplySuccessRunnable, which finishes the screen. Any other code posts
 * ReplyErrorRunnable with the packet, a NetworkException posts ReplyFailureRunnable, and a failure
 * string posts ReplyMessageRunnable; those three only toast.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * Send reply request callback
 *
 */
class SendReplyCallback implements RequestCallback {
    final SendReplyTask task;

    SendReplyCallback(SendReplyTask parent) {
        task = parent;
    }

    @Override
    public void onSuccess(String content) {
        PacketJson packet = new PacketJson(content);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new ReplySuccessRunnable(this));
        } else {
            task.activity.handler.post(new ReplyErrorRunnable(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException ex) {
        task.activity.handler.post(new ReplyFailureRunnable(this, ex));
    }

    @Override
    public void onFailure(String specified) {
        task.activity.handler.post(new ReplyMessageRunnable(this, specified));
    }
}
