/*
 * Receives the send-notice response and posts one Runnable per outcome to
 * NoticeCreateStudentActivity's handler. Code "200" posts SendNoticeSuccessRunnable, any other
 * code posts SendNoticeErrorRunnable with the packet, a NetworkException posts
 * SendNoticeFailureRunnable, and a failure string posts SendNoticeMessageRunnable. None of these
 * runnables touch the progress dialog.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 发送通知请求回调
 *
 */
class SendNoticeCallback implements RequestCallback {
    final SendNoticeTask task;

    SendNoticeCallback(SendNoticeTask parent) {
        task = parent;
    }

    @Override
    public void onSuccess(String content) {
        PacketJson packet = new PacketJson(content);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new SendNoticeSuccessRunnable(this));
        } else {
            task.activity.handler.post(new SendNoticeErrorRunnable(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException ex) {
        task.activity.handler.post(new SendNoticeFailureRunnable(this, ex));
    }

    @Override
    public void onFailure(String specified) {
        task.activity.handler.post(new SendNoticeMessageRunnable(this, specified));
    }
}
