/*
 * Callback for the publish request that only writes logs. It parses a successful reply into a
 * PacketJson and logs a success line when the code is "200". Network exceptions and HTTP failures
 * each log a fixed message, and a successful reply with any other code logs nothing.
 */
package com.belvalin.ismileTeacher.service;

import android.util.Log;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.app.RequestCallback;

class LogResultCallback implements RequestCallback {
	private final ActionService service;

	LogResultCallback(ActionService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(String result) {
		PacketJson packet = new PacketJson(result);
		if (StringHelper.isEqual(packet.getCode(), "200"))
			Log.e("service.........", "success/////");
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
