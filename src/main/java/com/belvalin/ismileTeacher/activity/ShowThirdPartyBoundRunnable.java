/*
 * Posted by LoginResultCallback when the login code is "366". It shows a fixed short toast in that
 * callback's activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

/**
 * 登录错误提示：此用户已绑定其他第三方账号
 */
class ShowThirdPartyBoundRunnable implements Runnable {

	final LoginResultCallback loginCallback;

	ShowThirdPartyBoundRunnable(LoginResultCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void run() {
		Toast.makeText(loginCallback.activity.context, "\u6b64\u7528\u6237\u5df2\u7ed1\u5b9a\u5176\u4ed6\u7b2c\u4e09\u65b9\u8d26\u53f7\uff01", Toast.LENGTH_SHORT)
				.show();
	}

}
