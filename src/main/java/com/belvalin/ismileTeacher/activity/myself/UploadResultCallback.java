/*
 * Handles the reply to the avatar file upload. A non-empty body is parsed with Gson into an
 * UploadFileResult, and a non-empty key is passed to ShowHeadActivity.uploadHead to be saved on
 * the profile. Network errors and failure messages both post ShowHeadFailureToast, which closes
 * the upload dialog.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.UploadFileResult;

class UploadResultCallback implements RequestCallback {
    final ShowHeadUploadTask owner;

    UploadResultCallback(ShowHeadUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String result) {
        if (StringHelper.isNotEmpty(result)) {
            final UploadFileResult ufr = owner.activity.gson.fromJson(result, UploadFileResult.class);
            if (StringHelper.isNotEmpty(ufr.getKey())) {
                owner.activity.uploadHead(ufr.getKey());
            }
        }
    }

    @Override
    public void onResponse(NetworkException ne) {
        owner.activity.handler.post(new ShowHeadFailureToast(owner));
    }

    @Override
    public void onFailure(String message) {
        owner.activity.handler.post(new ShowHeadFailureToast(owner));
    }
}
