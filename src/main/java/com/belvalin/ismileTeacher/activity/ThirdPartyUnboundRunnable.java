/*
 * Handles a 304 bind-check code: toasts that the user is unbound and starts
 * BindCreateAccountActivity with one platform id and the task's bind number as extras.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class ThirdPartyUnboundRunnable implements Runnable {
    final ThirdPartyLoginCallback callback;

    ThirdPartyUnboundRunnable(ThirdPartyLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, "用户未绑定", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(callback.task.activity.context, BindCreateAccountActivity.class);
        // Only one id is sent, checked in order QQ, Weibo, WeChat; example: an empty qqOpenId with
        // weiboId "w1" adds only wbidstr "w1", and when both are empty weixinopenid is added even
        // if it is empty too.
        if (StringHelper.isNotEmpty(callback.task.qqOpenId)) {
            intent.putExtra("qqopenid", callback.task.qqOpenId);
        } else if (StringHelper.isNotEmpty(callback.task.weiboId)) {
            intent.putExtra("wbidstr", callback.task.weiboId);
        } else {
            intent.putExtra("weixinopenid", callback.task.weixinOpenId);
        }
        // Added in every branch, whichever platform id was chosen.
        intent.putExtra("bind_number", callback.task.bindNumber);
        callback.task.activity.startActivity(intent);
    }
}
