/*
 * Handles the reply to the register request made by CreateAccountTask. On code "200" it continues
 * registration on the activity, choosing phone-only registration or third-party registration by
 * which ids the activity holds. A network error, a plain failure or any other code becomes a toast
 * posted to the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class CreateAccountCallback
        implements RequestCallback {
    final CreateAccountTask task;

    CreateAccountCallback(CreateAccountTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(NetworkException networkException) {
        task.activity.handler.post(new ShowCreateFailureToast(this, networkException));
    }

    @Override
    public void onSuccess(String s) {
        PacketJson jsonPacket = new PacketJson(s);
        if (StringHelper.isEqual(jsonPacket.getCode(), "200")) {
            // Phone-only registration runs only when the QQ, Weibo and WeChat ids are all empty.
            // If any one is set, registerUser receives all three. For example, with only wbId set,
            // registerUser is called.
            if (!StringHelper.isNotEmpty(task.activity.qqOpenId)
                    && !StringHelper.isNotEmpty(task.activity.wbId)
                    && !StringHelper.isNotEmpty(task.activity.weixinOpenId)) {
                task.activity.registerByPhone(task.activity.loginUsername, task.phone,
                        task.activity.eshiminId, task.activity.idName, task.activity.idCard);
            } else {
                task.activity.registerUser(task.activity.loginUsername, task.phone,
                        task.activity.qqOpenId, task.activity.wbId, task.activity.weixinOpenId);
            }
        } else {
            task.activity.handler.post(new ShowCreateServerErrorToast(this, jsonPacket));
        }
    }

    @Override
    public void onFailure(String s) {
        task.activity.handler.post(new ShowCreateErrorTextToast(this, s));
    }
}
