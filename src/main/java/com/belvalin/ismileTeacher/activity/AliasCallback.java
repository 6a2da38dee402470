/*
 * Receives JPush's answer to the alias set in LoginResultCallback.onSuccess, and keeps a reference
 * to that callback.
 */
package com.belvalin.ismileTeacher.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * 设置别名的结果回调
 */
class AliasCallback implements TagAliasCallback {

	final LoginResultCallback loginCallback;

	AliasCallback(LoginResultCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
	}

}
