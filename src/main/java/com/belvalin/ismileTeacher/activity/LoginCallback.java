/*
 * Handles the reply to the account detail request made by LoginTask. A "200" reply is parsed with
 * Gson into an AccountDetailResult. Its fields are saved to the activity's codeManager, and then a
 * success runnable is posted. Any other code, a plain failure or a network error posts a toast
 * through the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AccountDetailResult;

class LoginCallback
        implements RequestCallback {
    final LoginTask task;

    LoginCallback(LoginTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(NetworkException networkException) {
        task.activity.handler.post(new ShowLoginFailureToast(this, networkException));
    }

    @Override
    public void onSuccess(String s) {
        PacketJson jsonPacket = new PacketJson(s);
        if (StringHelper.isEqual(jsonPacket.getCode(), "200")) {
            AccountDetailResult accountDetailResult = task.activity.gson.fromJson(jsonPacket
                    .getResult(), AccountDetailResult.class);
            // The phone entry takes the username held by the activity, not a value from the reply.
            task.activity.codeManager.getPhone().set(task.activity.username);
            task.activity.codeManager.getAvatarUrl().set(accountDetailResult.getUserpic());
            task.activity.codeManager.getUserId().set(accountDetailResult.getId());
            task.activity.codeManager.getName().set(accountDetailResult.getNm());
            task.activity.codeManager.getNickname().set(accountDetailResult.getNickname());
            // Posted only after all five values are set, so they are in place when the success
            // runnable opens the home screen.
            task.activity.handler.post(new ShowLoginSuccessToast(this));
        } else {
            task.activity.handler.post(new ShowLoginServerErrorToast(this, jsonPacket));
        }
    }

    @Override
    public void onFailure(String s) {
        task.activity.handler.post(new ShowLoginErrorTextToast(this, s));
    }

}
