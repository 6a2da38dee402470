/*
 * Handles the server's answer to the login that follows identity verification, keeping the
 * verified identity so an unbound user can be sent to account creation. The body is wrapped in
 * PacketJson and branched on its code string: 200 copies the LoginResult into the presenter,
 * registers the user id as the push alias and posts the success runnable; 304 posts the unbound
 * runnable; any other code posts a toast of the packet's message. Network errors and failure
 * messages are also posted to the activity's handler as toasts.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.LoginResult;
import com.belvalin.foundation_util.model.result.ShminIdentityResult;
import com.belvalin.foundation_util.core.net.NetworkException;

class IdentityLoginCallback implements RequestCallback {
    final LoginActivity activity;
    final ShminIdentityResult identityResult;

    IdentityLoginCallback(LoginActivity activity, ShminIdentityResult identityResult) {
        this.activity = activity;
        this.identityResult = identityResult;
    }

    @Override
    public void onSuccess(String response) {
        PacketJson packetJson = new PacketJson(response);
        // Codes are compared as strings, so a packet code of "304" takes the second branch and
        // opens account creation instead of the home screen.
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            LoginResult loginResult = activity.gson.fromJson(packetJson.getResult(), LoginResult.class);
            // The presenter fields are written here, before the success runnable is posted, so
            // they are already set when SmileHomeActivity is started.
            activity.presenter.getUserId().set(loginResult.getId());
            activity.presenter.getNickname().set(loginResult.getNickname());
            activity.presenter.getName().set(loginResult.getNm());
            activity.presenter.getAvatarUrl().set(loginResult.getUserpic());
            activity.presenter.getTrueName().set(loginResult.getTruename());
            activity.presenter.getStudentNo().set(loginResult.getStuno());
            activity.presenter.getGender().set(loginResult.getGender());
            activity.presenter.getPhone().set(loginResult.getNm());

            // The alias is the server's user id for this login; the registration result goes to
            // IdentityAliasCallback.
            JPushInterface.setAlias(activity, loginResult.getId(), new IdentityAliasCallback(this));

            activity.handler.post(new IdentityLoginSuccessRunnable(this));
        } else if (StringHelper.isEqual(packetJson.getCode(), "304")) {
            activity.handler.post(new IdentityUnboundRunnable(this));
        } else {
            activity.handler.post(new IdentityMessageRunnable(this, packetJson));
        }
    }

    @Override
    public void onResponse(NetworkException error) {
        activity.handler.post(new IdentityLoginErrorRunnable(this, error));
    }

    @Override
    public void onFailure(String message) {
        activity.handler.post(new IdentityLoginToastRunnable(this, message));
    }
}
