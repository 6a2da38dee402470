/*
 * Receives the delete-notice response and turns each outcome into a Runnable posted to the detail
 * activity's handler, so dialog dismissal, toasts and finishing all run on that handler's thread.
 * A packet code of "200" posts DeleteNoticeSuccessRunnable, and any other code posts
 * DeleteNoticeErrorRunnable with the packet. A NetworkException posts DeleteNoticeFailureRunnable,
 * and a failure string posts DeleteNoticeMessageRunnable.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 删除通知请求回调
 *
 */
class DeleteNoticeCallback implements RequestCallback {
    final DeleteNoticeTask task;

    DeleteNoticeCallback(DeleteNoticeTask parent) {
        task = parent;
    }

    @Override
    public void onSuccess(String content) {
        PacketJson packet = new PacketJson(content);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new DeleteNoticeSuccessRunnable(this));
        } else {
            task.activity.handler.post(new DeleteNoticeErrorRunnable(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException ex) {
        task.activity.handler.post(new DeleteNoticeFailureRunnable(this, ex));
    }

    @Override
    public void onFailure(String specified) {
        task.activity.handler.post(new DeleteNoticeMessageRunnable(this, specified));
    }
}
