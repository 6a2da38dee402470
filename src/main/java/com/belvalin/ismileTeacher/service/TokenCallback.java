/*
 * Callback for the upload-token request started by SubmitTask. A non-empty reply whose PacketJson
 * code is "200" stores its result as the service's token. Empty replies, other codes, network
 * exceptions and HTTP failures leave the token unchanged, and the two failure paths only log a
 * fixed message.
 */
package com.belvalin.ismileTeacher.service;

import android.util.Log;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.app.RequestCallback;

class TokenCallback implements RequestCallback {
    private final ActionService.SubmitTask submitTask;

    TokenCallback(ActionService.SubmitTask submitTask) {
        this.submitTask = submitTask;
    }

    @Override
    public void onSuccess(String result) {
        if (StringHelper.isNotEmpty(result)) {
            PacketJson packet = new PacketJson(result);
            if (StringHelper.isEqual(packet.getCode(), "200")) {
                submitTask.service.token = packet.getResult();
                // Logs only whether the token is set, never its value.
                Log.e("service.........", "token/////" + (submitTask.service.token != null ? "<set>" : "null"));
            }
        }
    }

    @Override
    public void onResponse(NetworkException e) {
        Log.e("e.........", "e");
    }

    @Override
    public void onFailure(String httpStatusMessage) {
        Log.e("message.........", "message");
    }
}
