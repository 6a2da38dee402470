/*
 * Posted by LoginResultCallback after a "200" login. It shows a fixed toast, opens
 * SmileHomeActivity and then closes the login activities through activityStack.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

/**
 * 显示绑定成功
 */
class ShowBindSuccessRunnable implements Runnable {

	final LoginResultCallback loginCallback;

	ShowBindSuccessRunnable(LoginResultCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void run() {
		Toast.makeText(loginCallback.activity.context, "\u7ed1\u5b9a\u6210\u529f", Toast.LENGTH_SHORT).show();

		loginCallback.activity.startActivity(new Intent(
				loginCallback.activity.context, SmileHomeActivity.class));
		// Runs after startActivity, so the home screen has already been requested before the login
		// screens are finished.
		loginCallback.activity.activityStack.finishLoginActivities();
	}

}
