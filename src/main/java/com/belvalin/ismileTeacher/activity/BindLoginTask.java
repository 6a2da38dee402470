/*
 * Runs an account-binding request for BindLoginAccountActivity. The progress dialog is built in
 * the constructor from activity.context, shown in onPreExecute and dismissed in onPostExecute. The
 * background step turns the three third-party ids into request values and passes them to
 * activity.apiClient.bindAccount. A BindLoginCallback that holds this task receives the result.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * 绑定账号请求
 */
class BindLoginTask extends AsyncTask<Object, Object, Object> {
	final String username;
	final String password;
	final String thirdId1;
	final String thirdId2;
	final String thirdId3;
	final BindLoginAccountActivity activity;
	Dialog progressDialog;

	BindLoginTask(BindLoginAccountActivity activity, String username,
			String password, String thirdId1, String thirdId2, String thirdId3) {
		this.activity = activity;
		this.username = username;
		this.password = password;
		this.thirdId1 = thirdId1;
		this.thirdId2 = thirdId2;
		this.thirdId3 = thirdId3;
		progressDialog = DialogFactory.createProgressDialog(
				activity.context, "\u6b63\u5728\u7ed1\u5b9a...");
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog.show();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Any id that StringHelper.hasText rejects is sent as an empty string. Order matters:
		// thirdId1 fills the QQ slot, thirdId2 the Weibo slot and thirdId3 the WeChat slot of
		// bindAccount.
		String qqOpenId = StringHelper.hasText(thirdId1) ? thirdId1 : "";
		String wbId = StringHelper.hasText(thirdId2) ? thirdId2 : "";
		String weixinOpenId = StringHelper.hasText(thirdId3) ? thirdId3 : "";

		activity.apiClient.bindAccount(username, password, qqOpenId, wbId,
				weixinOpenId, new BindLoginCallback(this));
		// The task has no result of its own, so onPostExecute always receives null.
		return null;
	}
}
