/*
 * Receives the reply to ChangeNameTask's modifyUserInfo request and picks one of four toast
 * runnables, each run through runOnUiThread so it reaches the UI thread whatever thread delivers
 * the reply. A "200" code leads to the success runnable and any other code to the server's
 * message. A NetworkException shows its error text, and a failure shows the plain message string.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class ChangeNameCallback implements RequestCallback {

    final ChangeNameTask owner;

    ChangeNameCallback(ChangeNameTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        final PacketJson packet = new PacketJson(result);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            owner.activity.runOnUiThread(new ChangeNameSuccessToast(this));
        } else {
            owner.activity.runOnUiThread(new ChangeNameErrorToast(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException ne) {
        owner.activity.runOnUiThread(new ChangeNameFailureToast(this, ne));
    }

    @Override
    public void onFailure(String message) {
        owner.activity.runOnUiThread(new ChangeNameMessageToast(this, message));
    }
}
