/*
 * Handles the bind-account reply for BindAccountTask by branching on the packet code, in the same
 * shape as BindLoginCallback but with its own runnables. On "200" it copies the parsed user data
 * into owner.activity.presenter, sets the JPush alias to the user id and posts
 * TaskBindSuccessRunnable; "304", "366" and "300" post fixed toasts, and other codes show the
 * server message. Network errors and failures become toasts, all posted to owner.activity.handler.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.LoginResult;

class BindTaskCallback implements RequestCallback {

    final BindAccountTask owner;

    BindTaskCallback(BindAccountTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {

        final PacketJson packetJson = new PacketJson(response);

        if (StringHelper.isEqual(packetJson.getCode(), "200")) {

            // Precondition: the result parses to a non-null LoginResult.
            final LoginResult loginResult = owner.activity.gson.fromJson(packetJson.getResult(), LoginResult.class);
            owner.activity.presenter.getUserId().set(loginResult.getId());
            owner.activity.presenter.getNickname().set(loginResult.getNickname());
            owner.activity.presenter.getName().set(loginResult.getNm());
            owner.activity.presenter.getAvatarUrl().set(loginResult.getUserpic());
            owner.activity.presenter.getTrueName().set(loginResult.getTruename());
            owner.activity.presenter.getStudentNo().set(loginResult.getStuno());
            owner.activity.presenter.getGender().set(loginResult.getGender());
            // The phone comes from the account entered for the task, not from the server result.
            owner.activity.presenter.getPhone().set(owner.account);

            JPushInterface.setAlias(owner.activity, loginResult.getId(), new TaskAliasCallback(this));

            // Posted only after the presenter holds the new user, so the home screen started by
            // the runnable reads filled fields.
            owner.activity.handler.post(new TaskBindSuccessRunnable(this));
        }
        else if (StringHelper.isEqual(packetJson.getCode(), "304")) {

            owner.activity.handler.post(new TaskWrongPasswordRunnable(this));
        }
        else if (StringHelper.isEqual(packetJson.getCode(), "366")) {

            owner.activity.handler.post(new TaskThirdPartyBoundRunnable(this));
        }
        else if (StringHelper.isEqual(packetJson.getCode(), "300")) {

            owner.activity.handler.post(new QqBoundRunnable(this));
        }
        else {

            // Any code not matched above shows the packet's own message.
            owner.activity.handler.post(new TaskErrorMessageRunnable(this, packetJson));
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
