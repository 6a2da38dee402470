/*
 * Network callback for the nickname save that turns each outcome into a toast Runnable and posts
 * it to the activity's handler, so UI work runs on the handler's thread instead of the thread that
 * calls back. A reply whose parsed code equals the string "200" leads to NickNameSuccessToast. Any
 * other code leads to NickNameErrorToast with the packet. onResponse and onFailure post toasts
 * carrying the exception or the failure text.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 更改昵称
 * 网络回调 (保存用户信息)
 */
class NickNameCallback implements RequestCallback {

    /**
     * main variables
     */
    final NickNameSaveTask task;

    NickNameCallback(NickNameSaveTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String json) {
        // 数据解析
        PacketJson packet = new PacketJson(json);

        // 结果判断
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new NickNameSuccessToast(this));
        } else {
            task.activity.handler.post(new NickNameErrorToast(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException nh) {
        // 数据异常, 在UI线程展示Toast
        task.activity.handler.post(new NickNameFailureToast(this, nh));
    }

    @Override
    public void onFailure(String msg) {
        // 数据异常, 在UI线程展示Toast
        task.activity.handler.post(new NickNameMessageToast(this, msg));
    }
}
