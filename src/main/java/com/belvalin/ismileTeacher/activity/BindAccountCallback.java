/*
 * Reports the result of the phone code request started by BindAccountTask2 on
 * BindCreateAccountActivity. A "200" reply first saves its result into the user profile setting as
 * a KeyedItem keyed by time, then posts a success toast. A network error, a plain failure or any
 * other packet code posts a toast with its own message. All of these go through the activity's
 * handler.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class BindAccountCallback
        implements RequestCallback {
    final BindAccountTask2 task;

    BindAccountCallback(BindAccountTask2 task) {
        this.task = task;
    }

    @Override
    public void onResponse(NetworkException networkException) {
        // Posting through the activity handler runs the toast on that handler's thread, whichever
        // thread calls this method.
        task.activity.handler.post(new ShowBindFailureToast(this, networkException));
    }

    @Override
    public void onSuccess(String s) {
        // An empty body ends here with no toast at all.
        if (StringHelper.isNotEmpty(s)) {
            PacketJson jsonPacket = new PacketJson(s);
            if (StringHelper.isEqual(jsonPacket.getCode(), "200")) {
                KeyedItem keyedItem = new KeyedItem();
                keyedItem.title = jsonPacket.getResult();
                keyedItem.key = String.valueOf(System.currentTimeMillis());
                task.activity.userSession.getUserSettings().getUserProfile().set(keyedItem);
                task.activity.handler.post(new ShowBindSuccessToast(this));
            } else {
                task.activity.handler.post(new ShowBindServerErrorToast(this, jsonPacket));
            }
        }
    }

    @Override
    public void onFailure(String s) {
        task.activity.handler.post(new ShowBindErrorTextToast(this, s));
    }
}
