/*
 * Turns the outcome of the password-change request into UI work. Each of the three callback paths
 * posts its own Runnable through the activity's handler, so the toasts and the finish call run on
 * that handler's thread instead of the thread that invoked the callback.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class ChangePwdCallback implements RequestCallback {
    final ChangePwdTask task;

    ChangePwdCallback(ChangePwdTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String value) {
        PacketJson json = new PacketJson(value);
        // Only a packet code equal to "200" counts as success; any other code shows the server's
        // message instead.
        if(StringHelper.isEqual(json.getCode(),"200")){
            task.activity.handler.post(new ChangePwdSuccessRunnable(this));
        }else{
            task.activity.handler.post(new ChangePwdErrorRunnable(this, json));
        }
    }

    @Override
    public void onResponse(NetworkException e) {
        task.activity.handler.post(new ChangePwdFailureRunnable(this, e));
    }

    @Override
    public void onFailure(String s) {
        task.activity.handler.post(new ChangePwdMessageRunnable(this, s));
    }
}
