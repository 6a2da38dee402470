/*
 * Shows the same fixed toast text as ShowQqBoundLoginRunnable, using the context of a
 * LoginWithAliasCallback holder's activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

/**
 * 提示此QQ等账号已被绑定
 */
class ShowQqBoundRunnable implements Runnable {

	final LoginWithAliasCallback holder;

	ShowQqBoundRunnable(LoginWithAliasCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		Toast.makeText(holder.activity.context, "\u6b64QQ\u7b49\u8d26\u53f7\u5df2\u88ab\u7ed1\u5b9a\uff01", Toast.LENGTH_SHORT).show();
	}

}
