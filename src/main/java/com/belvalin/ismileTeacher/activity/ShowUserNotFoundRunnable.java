/*
 * Posted by LoginResultCallback when the login code is "304". It shows a fixed short toast in that
 * callback's activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

/**
 * 登录错误提示：用户不存在或密码错误
 */
class ShowUserNotFoundRunnable implements Runnable {

	final LoginResultCallback loginCallback;

	ShowUserNotFoundRunnable(LoginResultCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void run() {
		Toast.makeText(loginCallback.activity.context, "\u7528\u6237\u4e0d\u5b58\u5728\u6216\u5bc6\u7801\u9519\u8bef\uff01", Toast.LENGTH_SHORT).show();
	}

}
