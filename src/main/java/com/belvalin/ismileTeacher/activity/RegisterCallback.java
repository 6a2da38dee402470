/*
 * Maps the outcome of the registration request to UI work posted through the activity's handler.
 * Success or error is chosen by packet code, a NetworkException arrives via onResponse, and a
 * failure string arrives via onFailure.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class RegisterCallback implements RequestCallback {
    final RegisterTask task;

    RegisterCallback(RegisterTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String value) {

        PacketJson json = new PacketJson(value);
        // Only code "200" means success, which toasts and closes the screen; any other code shows
        // the server's message.
        if(StringHelper.isEqual(json.getCode(),"200")){
            task.activity.handler.post(new RegisterSuccessRunnable(this));
        }else{
            task.activity.handler.post(new RegisterErrorRunnable(this, json));
        }

    }

    @Override
    public void onResponse(NetworkException e) {
        task.activity.handler.post(new RegisterFailureRunnable(this, e));
    }

    @Override
    public void onFailure(String s) {
        task.activity.handler.post(new RegisterMessageRunnable(this, s));
    }
}
