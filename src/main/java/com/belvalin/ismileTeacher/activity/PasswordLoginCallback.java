/*
 * Handles the response to a username-and-password login started by PasswordLoginTask. The body is
 * wrapped in PacketJson and its code string decides the outcome: 200 copies the LoginResult into
 * the presenter, registers the user id as the push alias and posts the success runnable; 304 posts
 * the wrong-credentials toast; any other code toasts the packet's message. Network errors and
 * failure messages reach the user as toasts posted to the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.LoginResult;
import com.belvalin.foundation_util.core.net.NetworkException;

class PasswordLoginCallback implements RequestCallback {
    final PasswordLoginTask task;

    PasswordLoginCallback(PasswordLoginTask task) {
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
            task.activity.presenter.getPhone().set(task.username);
            task.activity.presenter.getTrueName().set(loginResult.getTruename());
            task.activity.presenter.getStudentNo().set(loginResult.getStuno());
            task.activity.presenter.getGender().set(loginResult.getGender());
            task.activity.presenter.getPhone().set(loginResult.getNm());

            // The alias is the server's user id for this login; the registration result goes to
            // PasswordAliasCallback.
            JPushInterface.setAlias(task.activity, loginResult.getId(), new PasswordAliasCallback(this));

            task.activity.handler.post(new PasswordLoginSuccessRunnable(this));
        } else if (StringHelper.isEqual(packetJson.getCode(), "304")) {
            // In this flow 304 only produces an unknown-user-or-wrong-password toast; no other
            // screen is opened, unlike the identity and third-party flows.
            task.activity.handler.post(new PasswordWrongRunnable(this));
        } else {
            task.activity.handler.post(new PasswordMessageRunnable(this, packetJson));
        }
    }

    @Override
    public void onResponse(NetworkException error) {
        task.activity.handler.post(new PasswordErrorRunnable(this, error));
    }

    @Override
    public void onFailure(String message) {
        task.activity.handler.post(new PasswordToastRunnable(this, message));
    }
}
