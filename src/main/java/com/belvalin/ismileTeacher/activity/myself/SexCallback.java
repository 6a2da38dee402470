/*
 * Network callback for the sex save that turns each outcome into a toast Runnable posted to the
 * activity's handler, so UI work runs on that handler's thread. A reply whose parsed code equals
 * the string "200" leads to SexSuccessToast. Other codes lead to SexErrorToast with the packet.
 * onResponse and onFailure post toasts holding the exception or the failure text.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 设置性别
 * 网络回调 (保存用户信息)
 */
class SexCallback implements RequestCallback {

    /**
     * main variables
     */
    final SexSaveTask task;

    SexCallback(SexSaveTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String json) {
        // 数据解析
        PacketJson packet = new PacketJson(json);

        // 结果判断
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            task.activity.handler.post(new SexSuccessToast(this));
        } else {
            task.activity.handler.post(new SexErrorToast(this, packet));
        }
    }

    @Override
    public void onResponse(NetworkException nh) {
        // 数据异常, 在UI线程展示Toast
        task.activity.handler.post(new SexFailureToast(this, nh));
    }

    @Override
    public void onFailure(String msg) {
        // 数据异常, 在UI线程展示Toast
        task.activity.handler.post(new SexMessageToast(this, msg));
    }
}
