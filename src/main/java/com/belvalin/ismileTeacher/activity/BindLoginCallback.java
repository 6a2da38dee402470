/*
 * Handles the bind-login reply for BindLoginTask by branching on the packet code. On "200" it
 * stores the parsed user data in owner.activity.presenter, sets the JPush alias to the user id and
 * posts BindSuccessRunnable; codes "300", "304" and "366" post their own toast runnables, and any
 * other code posts the server message. Network errors and failures are shown as toasts, and every
 * UI step goes through owner.activity.handler.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.LoginResult;

class BindLoginCallback implements RequestCallback {

    final BindLoginTask owner;

    BindLoginCallback(BindLoginTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(final String response) {

        final PacketJson packetJson = new PacketJson(response);

        if (StringHelper.isEqual(packetJson.getCode(), "200")) {

            // Expects the result to parse into a non-null LoginResult, whose getters fill the
            // presenter fields below.
            final LoginResult loginResult = owner.activity.gson.fromJson(packetJson.getResult(), LoginResult.class);
            owner.activity.presenter.getUserId().set(loginResult.getId());
            owner.activity.presenter.getNickname().set(loginResult.getNickname());
            owner.activity.presenter.getName().set(loginResult.getNm());
            owner.activity.presenter.getAvatarUrl().set(loginResult.getUserpic());
            owner.activity.presenter.getTrueName().set(loginResult.getTruename());
            owner.activity.presenter.getStudentNo().set(loginResult.getStuno());
            owner.activity.presenter.getGender().set(loginResult.getGender());
            // The phone is the username held by the task, not a field of the server result.
            owner.activity.presenter.getPhone().set(owner.username);

            JPushInterface.setAlias(owner.activity, loginResult.getId(), new AliasResultCallback(this));

            // Posted after the presenter fields are set, so the screen the runnable opens can read
            // them.
            owner.activity.handler.post(new BindSuccessRunnable(this));
        }
        else if (StringHelper.isEqual(packetJson.getCode(), "300")) {

            owner.activity.handler.post(new AlreadyBoundRunnable(this));
        }
        else if (StringHelper.isEqual(packetJson.getCode(), "304")) {

            owner.activity.handler.post(new WrongPasswordRunnable(this));
        }
        else if (StringHelper.isEqual(packetJson.getCode(), "366")) {

            owner.activity.handler.post(new ThirdPartyBoundRunnable(this));
        }
        else {

            // Covers every code other than the four above by showing the packet's own message.
            owner.activity.handler.post(new ErrorMessageRunnable(this, packetJson));
        }
    }

    @Override
    public void onResponse(NetworkException e) {
        owner.activity.handler.post(() -> ToastHelper.show(owner.activity.context, e.getErrorMessage()));
    }

    @Override
    public void onFailure(String message) {
        owner.activity.handler.post(() -> ToastHelper.show(owner.activity.context, message));
    }
}
