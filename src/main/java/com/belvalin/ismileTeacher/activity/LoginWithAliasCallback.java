/*
 * Handles the login reply for BindCreateSetPswActivity. On code "200" the reply is parsed with
 * Gson into a LoginResult, and seven of its fields plus the stored token are written to the
 * activity's presenter. The user id is then registered as the JPush alias, and a success runnable
 * is posted. Codes "304", "366" and "300" each post their own runnable, and any other code posts a
 * runnable built from the packet. Every UI step goes through the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.LoginResult;

/**
 * Network errors and failures are shown as a toast.
 */
class LoginWithAliasCallback
        implements RequestCallback {
    final BindCreateSetPswActivity activity;
    /**
     * Written to the presenter as the phone value on success.
     */
    final String userToken;

    LoginWithAliasCallback(BindCreateSetPswActivity activity, String s) {
        this.activity = activity;
        userToken = s;
    }

    @Override
    public void onFailure(String s) {
        // The lambda captures the failure text, so the toast can show it later on the handler's
        // thread.
        activity.handler.post(() -> ToastHelper.show(activity.context, s));
    }

    @Override
    public void onResponse(NetworkException networkexception) {
        activity.handler.post(() -> ToastHelper.show(activity.context, networkexception.getErrorMessage()));
    }

    @Override
    public void onSuccess(String s) {
        PacketJson jsonPacket = new PacketJson(s);
        if (StringHelper.isEqual(jsonPacket.getCode(), "200")) {
            LoginResult loginResult = activity.gson.fromJson(jsonPacket.getResult(), LoginResult
                    .class);
            activity.presenter.getUserId().set(loginResult.getId());
            activity.presenter.getNickname().set(loginResult.getNickname());
            activity.presenter.getName().set(loginResult.getNm());
            activity.presenter.getAvatarUrl().set(loginResult.getUserpic());
            activity.presenter.getTrueName().set(loginResult.getTruename());
            activity.presenter.getStudentNo().set(loginResult.getStuno());
            activity.presenter.getGender().set(loginResult.getGender());
            activity.presenter.getPhone().set(userToken);
            // The alias result goes to AliasResultCallback2. The success runnable below is posted
            // without waiting for that result.
            JPushInterface.setAlias(activity, loginResult.getId(), new AliasResultCallback2(this));
            activity.handler.post(new ShowBindAccountSuccessToast(this));
        } else if (StringHelper.isEqual(jsonPacket.getCode(), "304")) {
            activity.handler.post(new ShowUserNotFoundToast(this));
        } else if (StringHelper.isEqual(jsonPacket.getCode(), "366")) {
            activity.handler.post(new ShowThirdPartyBoundToast(this));
        } else if (StringHelper.isEqual(jsonPacket.getCode(), "300")) {
            activity.handler.post(new ShowQqBoundRunnable(this));
        } else {
            activity.handler.post(new ShowMessageRunnable(this, jsonPacket));
        }
    }
}
