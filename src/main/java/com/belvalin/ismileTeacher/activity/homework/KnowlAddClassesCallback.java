/*
 * Handles the response that carries a course's classes and knowledge points for the publish
 * screen. It decodes the response and caches it in knowlAddResults under ids[0]. It then posts a
 * runnable to the UI handler, which either opens the class popup or starts the knowledge picker.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;

/**
 * 知识点加载类
 **/
class KnowlAddClassesCallback implements RequestCallback {

    /**
     * Shared by the class popup and the knowledge picker; owner.kind decides which one opens.
     */
    final HomeworkPublishActivity.KnowlAddTask owner;
    /**
     * The request arguments. ids[0] is used as the cache key, so the array must hold at least one
     * element.
     */
    final String[] ids;

    KnowlAddClassesCallback(HomeworkPublishActivity.KnowlAddTask owner, String[] ids) {
        this.owner = owner;
        this.ids = ids;
    }

    @Override
    public void onSuccess(String response) {
        PacketJson packetJson = new PacketJson(response);
        // Only a packet code of "200" caches and posts anything; other codes and both failure
        // callbacks leave the screen untouched.
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            SimpleKnowlAddClassesResult result = owner.activity.gson.fromJson(packetJson.getResult(), SimpleKnowlAddClassesResult.class);
            owner.activity.knowlAddResults.put(ids[0], result);
            // Kind 3 is the same code that ShowClassPopupRunnable passes to showClassPopup.
            if (owner.kind == 3) {
                owner.activity.uiHandler.post(new ShowClassPopupRunnable(this, result));
            }
            else {
                owner.activity.uiHandler.post(new OpenKnowlSelectRunnable(this, result));
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onResponse(NetworkException ex) {

    }
}
