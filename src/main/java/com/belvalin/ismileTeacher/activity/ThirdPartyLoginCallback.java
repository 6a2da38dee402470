/*
 * Handles the bind-check response for a third-party login started by ThirdPartyLoginTask. The body
 * is wrapped in PacketJson and its code string decides the outcome: 200 copies the LoginResult
 * into the presenter, registers the user id as the push alias and posts the success runnable; 304
 * posts the unbound runnable, which opens account creation; any other code toasts the packet's
 * message. Network errors and failure messages are posted to the activity's handler as toasts.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.LoginResult;
import com.belvalin.foundation_util.core.net.NetworkException;

class ThirdPartyLoginCallback implements RequestCallback {
    final ThirdPartyLoginTask task;

    ThirdPartyLoginCallback(ThirdPartyLoginTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String response) {
        PacketJson packetJson = new PacketJson(response);
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            LoginResult loginResult = task.activity.gson.fromJson(packetJson.getResult(), LoginResult.class);
            // All presenter writes happen here, before the success runnable is posted, so they are
            // set when SmileHomeActivity starts.
            task.activity.presenter.getUserId().set(loginResult.getId());
            task.activity.presenter.getNickname().set(loginResult.getNickname());
            task.activity.presenter.getName().set(loginResult.getNm());
            task.activity.presenter.getAvatarUrl().set(loginResult.getUserpic());
            task.activity.presenter.getTrueName().set(loginResult.getTruename());
            task.activity.presenter.getStudentNo().set(loginResult.getStuno());
            task.activity.presenter.getGender().set(loginResult.getGender());
            task.activity.presenter.getPhone().set(loginResult.getNm());

            // The alias is the server's user id for this login; the registration result goes to
            // ThirdPartyAliasCallback.
            JPushInterface.setAlias(task.activity, loginResult.getId(), new ThirdPartyAliasCallback(this));

            task.activity.handler.post(new ThirdPartyLoginSuccessRunnable(this));
        } else if (StringHelper.isEqual(packetJson.getCode(), "304")) {
            task.activity.handler.post(new ThirdPartyUnboundRunnable(this));
        } else {
            task.activity.handler.post(new ThirdPartyMessageRunnable(this, packetJson));
        }
    }

    @Override
    public void onResponse(NetworkException error) {
        task.activity.handler.post(new ThirdPartyErrorRunnable(this, error));
    }

    @Override
    public void onFailure(String message) {
        task.activity.handler.post(new ThirdPartyToastRunnable(this, message));
    }
}
