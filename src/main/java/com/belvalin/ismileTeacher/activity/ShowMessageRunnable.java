/*
 * Shows the message carried by a PacketJson in a short toast, using the context of the
 * LoginWithAliasCallback holder's activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

/**
 * 显示操作失败的原因
 */
class ShowMessageRunnable implements Runnable {

	final LoginWithAliasCallback holder;
	final PacketJson packet;

	ShowMessageRunnable(LoginWithAliasCallback holder, PacketJson packet) {
		this.holder = holder;
		this.packet = packet;
	}

	@Override
	public void run() {
		Toast.makeText(holder.activity.context, packet.getMessage(), Toast.LENGTH_SHORT).show();
	}

}
