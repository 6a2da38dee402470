/*
 * Receives the class list for a chosen course. When the reply code is 200, it parses the result
 * with the activity's Gson and posts UpdateClassesRunnable to the UI thread to refill the class
 * list. Any other code, a network exception or a failure leaves the list as it was.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.util.Log;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;

class AddClassesCallback implements RequestCallback {
    final FilterContactActivity.LoadClassesTask owner;

    @Override
    public void onSuccess(String result) {
        PacketJson pkt = new PacketJson(result);
        Log.e("result", "result==" + result);
        if (StringHelper.isEqual(pkt.getCode(), "200")) {
            SimpleKnowlAddClassesResult event = owner.activity.gson.fromJson(pkt.getResult(), SimpleKnowlAddClassesResult.class);
            // Parsing runs on the callback's thread. Only the list update is posted to the UI
            // thread, where the adapter is redrawn.
            owner.activity.runOnUiThread(new UpdateClassesRunnable(this, event));
        }
    }

    @Override
    public void onResponse(NetworkException e) {

    }

    @Override
    public void onFailure(String error) {

    }

    AddClassesCallback(FilterContactActivity.LoadClassesTask owner) {
        this.owner = owner;
    }
}
