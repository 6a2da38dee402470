/*
 * Posted by LoginResultCallback for any code it does not handle itself. It shows the packet's own
 * message in a short toast.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

/**
 * 显示登录错误
 */
class ShowLoginErrorRunnable implements Runnable {

	final LoginResultCallback loginCallback;
	final PacketJson packet;

	ShowLoginErrorRunnable(LoginResultCallback loginCallback, PacketJson packet) {
		this.loginCallback = loginCallback;
		this.packet = packet;
	}

	@Override
	public void run() {
		Toast.makeText(loginCallback.activity.context, packet.getMessage(), Toast.LENGTH_SHORT)
				.show();
	}

}
