/*
 * Upload completion handler that logs the upload key and then reports the outcome to a
 * RequestCallback. Whether the response JSON is null is the only thing that decides the outcome:
 * non-null JSON goes to onSuccess as its full text, and null JSON sends a NetworkException to
 * onResponse. The ResponseInfo argument is not consulted.
 */
package com.belvalin.foundation_util.c.http;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

import org.json.JSONObject;

class UploadJsonHandler implements UpCompletionHandler {
    /**
     * Client that supplies the logger used for both log lines.
     */
    final EducloudApiClient owner;
    final RequestCallback callback;

    UploadJsonHandler(EducloudApiClient educloudApiClient, RequestCallback requestCallback) {
        owner = educloudApiClient;
        callback = requestCallback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject jsonObject) {
        owner.logger.log("uploadFileQiNiu s: " + key);
        if (jsonObject != null) {
            owner.logger.log("uploadFileQiNiu jsonObject: " + jsonObject.toString());
            callback.onSuccess(jsonObject.toString());
        } else {
            callback.onResponse(new NetworkException("提交失败"));
        }
    }

}
