/*
 * Handles the reply to the SMS code request from SendCodeTask. A "200" packet stores its result
 * and a receipt time in the user profile and posts a success toast; any other code posts the
 * server message, and failures and network errors post their own toasts, all through
 * owner.activity.handler.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class SendCodeCallback implements RequestCallback {

    final SendCodeTask owner;

    SendCodeCallback(SendCodeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final String response) {

        // An empty response is dropped with no toast.
        if (StringHelper.isNotEmpty(response)) {

            final PacketJson packet = new PacketJson(response);

            if (StringHelper.isEqual(packet.getCode(), "200")) {

                final KeyedItem keyedItem = new KeyedItem();
                keyedItem.title = packet.getResult();
                // The key records when the reply arrived, in milliseconds, beside the result held
                // in title.
                keyedItem.key = String.valueOf(System.currentTimeMillis());
                owner.activity.userSession.getUserSettings().getUserProfile().set(keyedItem);
                owner.activity.handler.post(new SendCodeSuccessRunnable(this));
            }
            else {

                owner.activity.handler.post(new SendCodeErrorRunnable(this, packet));
            }
        }
    }

    @Override
    public void onFailure(final String message) {

        owner.activity.handler.post(new SendCodeMessageRunnable(this, message));
    }

    @Override
    public void onResponse(final NetworkException e) {

        owner.activity.handler.post(new SendCodeFailureRunnable(this, e));
    }
}
