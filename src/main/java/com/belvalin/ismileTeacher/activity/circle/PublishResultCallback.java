/*
 * Handles the reply to the public token request. When the body is non-empty and its code is "200",
 * the result is stored as the activity's uploadResult, which uploadImage later passes to every
 * file upload.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class PublishResultCallback implements RequestCallback {
    final WriteCircleActivity.PublishCircleTask owner;

    PublishResultCallback(WriteCircleActivity.PublishCircleTask this$0) {this.owner = this$0;}

    @Override
    public void onSuccess(String result) {
        if (StringHelper.isNotEmpty(result)) {
            PacketJson packetJson = new PacketJson(result);
            String code = packetJson.getCode();
            if (StringHelper.isEqual(code,"200")) {
                // An empty or non-200 reply leaves uploadResult as it was. doInBackground uploads
                // images only when uploadResult is non-empty.
                owner.activity.uploadResult =  packetJson.getResult();
            }
        }
    }

    @Override
    public void onResponse(NetworkException error) {owner.activity.showPublishFailure();}

    @Override
    public void onFailure(String error) {owner.activity.showPublishFailure();}
}
