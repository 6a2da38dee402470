/*
 * Posted by LoginResultCallback when the login code is "300". It shows a fixed short toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

/**
 * 登录错误提示
 */
class ShowQqBoundLoginRunnable implements Runnable {

	final LoginResultCallback loginCallback;

	ShowQqBoundLoginRunnable(LoginResultCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void run() {
		Toast.makeText(loginCallback.activity.context, "\u6b64QQ\u7b49\u8d26\u53f7\u5df2\u88ab\u7ed1\u5b9a\uff01", Toast.LENGTH_SHORT).show();
	}

}
