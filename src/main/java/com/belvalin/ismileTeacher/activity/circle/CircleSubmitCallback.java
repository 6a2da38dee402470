/*
 * Handles the server reply to publishing a circle post from WriteCircleActivity. A reply whose
 * "code" field equals "200" posts CircleSubmitSuccessTask to the UI thread. Any other code, or
 * unparseable JSON, leaves the screen open with nothing shown. Network exceptions and failures
 * call the activity's showPublishFailure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import org.json.JSONException;
import org.json.JSONObject;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;

class CircleSubmitCallback implements RequestCallback {
	final WriteCircleActivity activity;

	CircleSubmitCallback(WriteCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		// Dismissed before parsing, so the dialog closes even when the JSON is malformed or the
		// code is not "200".
		activity.progressDialog.dismiss();//进度条消失
		try {
			JSONObject json = new JSONObject(result);
			String code = json.optString("code");
			if (StringHelper.isEqual(code, "200")) {
				activity.runOnUiThread(new CircleSubmitSuccessTask(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(NetworkException networkException) {
		activity.showPublishFailure();
	}

	@Override
	public void onFailure(String msg) {
		activity.showPublishFailure();
	}
}
