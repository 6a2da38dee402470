/*
 * Handles the server answer to a login by user ID from BindCreateSetPswActivity. onSuccess parses
 * the body as a PacketJson and branches on its code string. Only "200" changes state: it fills the
 * presenter's user fields, sets the JPush alias and posts the success screen. Every other code
 * only posts a matching toast runnable. Network and failure callbacks also just post a toast. All
 * UI work goes through activity.handler.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.JPushInterface;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.LoginResult;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

/**
 * 根据用户ID登录
 */
class LoginResultCallback implements RequestCallback {
	final BindCreateSetPswActivity activity;
	final String password;

	LoginResultCallback(BindCreateSetPswActivity activity, String password) {
		this.activity = activity;
		this.password = password;
	}

	@Override
	public void onSuccess(String content) {
		PacketJson json = new PacketJson(content);
		PacketJson request = json;
		// Codes are compared as strings: "200" success, "304", "366" and "300" have their own
		// messages, and any other code shows the packet's own message.
		if (StringHelper.isEqual(request.getCode(), "200")) {
			// activity.gson deserializes the result part of the packet into LoginResult, and each
			// presenter value below is set from it.
			LoginResult response = activity.gson.fromJson(request.getResult(),
					LoginResult.class);
			activity.presenter.getUserId().set(response.getId());
			activity.presenter.getNickname().set(
					response.getNickname());
			activity.presenter.getName().set(response.getNm());
			activity.presenter.getAvatarUrl().set(
					response.getUserpic());
			activity.presenter.getTrueName().set(
					response.getTruename());
			activity.presenter.getStudentNo().set(
					response.getStuno());
			activity.presenter.getGender()
					.set(response.getGender());
			// The password passed to the constructor is stored as the presenter's phone value.
			activity.presenter.getPhone().set(password);

			// The alias is the user id from the response. It is set before the success runnable is
			// posted.
			JPushInterface.setAlias(activity, response.getId(),
					new AliasCallback(LoginResultCallback.this));
			activity.handler.post(new ShowBindSuccessRunnable(
					LoginResultCallback.this));
		} else if (StringHelper.isEqual(request.getCode(), "304")) {
			activity.handler.post(new ShowUserNotFoundRunnable(
					LoginResultCallback.this));
		} else if (StringHelper.isEqual(request.getCode(), "366")) {
			activity.handler.post(new ShowThirdPartyBoundRunnable(
					LoginResultCallback.this));
		} else if (StringHelper.isEqual(request.getCode(), "300")) {
			activity.handler.post(new ShowQqBoundLoginRunnable(
					LoginResultCallback.this));
		} else {
			activity.handler.post(new ShowLoginErrorRunnable(
					LoginResultCallback.this, request));
		}
	}

	@Override
	public void onResponse(NetworkException e) {
		// Network errors are shown as a toast with the exception's error message, posted to
		// activity.handler.
		activity.handler.post(() -> ToastHelper.show(activity.context, e.getErrorMessage()));
	}

	@Override
	public void onFailure(String error) {
		// Failure text is shown as given, in a toast posted the same way.
		activity.handler.post(() -> ToastHelper.show(activity.context, error));
	}

}
