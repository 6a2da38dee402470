/*
 * Handles the reply to the phone code request started by SendCodeTask2 for SmsLoginVerifyActivity.
 * A non-empty "200" reply is saved as a KeyedItem in the user profile setting, keyed by time, and
 * then a success toast is posted. Any other code, a plain failure or a network error posts a toast
 * with its message, all through the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class SendCodeCallback2
        implements RequestCallback {
    final SendCodeTask2 task;

    SendCodeCallback2(SendCodeTask2 task) {
        this.task = task;
    }

    @Override
    public void onResponse(NetworkException networkException) {
        task.activity.handler.post(new ShowSendFailureToast(this, networkException));
    }

    @Override
    public void onSuccess(String s) {
        // An empty body ends here without any toast.
        if (StringHelper.isNotEmpty(s)) {
            PacketJson jsonPacket = new PacketJson(s);
            if (StringHelper.isEqual(jsonPacket.getCode(), "200")) {
                KeyedItem keyedItem = new KeyedItem();
                keyedItem.title = jsonPacket.getResult();
                // The key is the receipt time in milliseconds as a decimal string.
                keyedItem.key = String.valueOf(System.currentTimeMillis());
                task.activity.userSession.getUserSettings().getUserProfile().set(keyedItem);
                task.activity.handler.post(new ShowSendSuccessToast(this));
            } else {
                task.activity.handler.post(new ShowSendServerErrorToast(this, jsonPacket));
            }
        }
    }

    @Override
    public void onFailure(String s) {
        task.activity.handler.post(new ShowSendErrorTextToast(this, s));
    }
}
