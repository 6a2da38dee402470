/*
 * Handles the reply to the verification-code request on the register screen. A 200 reply stores
 * the result in the user profile and posts a success toast. Any other code posts the server
 * message, and a NetworkException or failure string posts its own toast. All UI work goes through
 * the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class RegisterSendCodeCallback implements RequestCallback {
    final RegisterSendCodeTask task;

    RegisterSendCodeCallback(RegisterSendCodeTask task) {
        this.task = task;
    }


    @Override
    public void onSuccess(String value) {
        // An empty reply is dropped: nothing is stored and nothing is posted.
        if (StringHelper.isNotEmpty(value)) {
            PacketJson json = new PacketJson(value);
            if (StringHelper.isEqual(json.getCode(), "200")) {
                // Cache the result together with the time it arrived.
                KeyedItem model = new KeyedItem();
                model.title = json.getResult();
                model.key = String.valueOf(System.currentTimeMillis());
                // The model is written into the user profile before the success toast is posted,
                // so the stored value is in place by the time the toast appears.
                task.activity.userSession.getUserSettings().getUserProfile().set(model);
                task.activity.handler.post(new RegisterSendCodeSuccessRunnable(this));
            } else {
                task.activity.handler.post(new RegisterSendCodeErrorRunnable(this, json));
            }
        }
    }

    @Override
    public void onResponse(NetworkException e) {
        task.activity.handler.post(new RegisterSendCodeFailureRunnable(this, e));
    }

    @Override
    public void onFailure(String s) {
        task.activity.handler.post(new RegisterSendCodeMessageRunnable(this, s));
    }
}
