/*
 * Receives the reply to ShowHeadUploadTask's public upload token request. Only when the body is
 * non-empty and the packet code is "200" does it store the packet result in the activity's
 * imagePath, the field that decides whether the file upload starts. Errors and failures leave
 * imagePath unchanged.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;

class UploadTokenCallback implements RequestCallback {
    final ShowHeadUploadTask owner;

    UploadTokenCallback(ShowHeadUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        if (StringHelper.isNotEmpty(result)) {
            PacketJson packet = new PacketJson(result);
            if (StringHelper.isEqual(packet.getCode(), "200")) {
                owner.activity.imagePath = packet.getResult();
            }
        }
    }

    @Override
    public void onResponse(NetworkException ne) {
    }

    @Override
    public void onFailure(String message) {
    }
}
