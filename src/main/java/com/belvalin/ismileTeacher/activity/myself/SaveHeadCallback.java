/*
 * Receives the reply to SaveHeadTask's profile update that stores the uploaded avatar key. It
 * posts exactly one toast runnable to ShowHeadActivity's handler, so the toast runs on that
 * handler's thread. A "200" code posts the success runnable, which also marks user info as
 * changed, and any other code posts the packet's message. A NetworkException and a failure string
 * each get their own runnable.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class SaveHeadCallback implements RequestCallback {
    final SaveHeadTask owner;

    SaveHeadCallback(SaveHeadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        final PacketJson packet = new PacketJson(result);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            owner.activity.handler.post(new HeadSaveSuccessToast(this));
        } else {
            owner.activity.handler.post(new HeadSaveErrorToast(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException ne) {
        owner.activity.handler.post(new HeadSaveFailureToast(this, ne));
    }

    @Override
    public void onFailure(String message) {
        owner.activity.handler.post(new HeadSaveMessageToast(this, message));
    }
}
