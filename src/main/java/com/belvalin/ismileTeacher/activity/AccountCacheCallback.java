/*
 * Saves the reply to a request made by an SmsLoginSendCodeTask into the user profile setting of
 * that task's activity. Only a non-empty reply whose packet code is "200" is kept. Its result is
 * wrapped in a KeyedItem keyed by the time it was received.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class AccountCacheCallback
        implements RequestCallback {
    final SmsLoginSendCodeTask helper;

    AccountCacheCallback(SmsLoginSendCodeTask helper) {
        this.helper = helper;
    }

    @Override
    public void onResponse(NetworkException e) {
    }

    @Override
    public void onSuccess(String s) {
        // An empty body ends here and nothing is stored.
        if (StringHelper.isNotEmpty(s)) {
            PacketJson jsonPacket = new PacketJson(s);
            if (StringHelper.isEqual(jsonPacket.getCode(), "200")) {
                KeyedItem keyedItem = new KeyedItem();
                keyedItem.title = jsonPacket.getResult();
                // The key is the receipt time in epoch milliseconds, written as a decimal string.
                keyedItem.key = String.valueOf(System.currentTimeMillis());
                helper.activity.userSession.getUserSettings().getUserProfile().set(keyedItem);
            }
        }
    }

    @Override
    public void onFailure(String s) {
    }
}
