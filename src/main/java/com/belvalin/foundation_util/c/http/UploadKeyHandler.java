package com.belvalin.foundation_util.c.http;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload completion that reports only the "key" field of the JSON response to the callback. A
 * null response is reported through onResponse; if the field is absent, the JSONException is
 * printed and the callback is not invoked at all.
 */
class UploadKeyHandler implements UpCompletionHandler {

    final EducloudApiClient owner;
    final RequestCallback callback;

    UploadKeyHandler(EducloudApiClient educloudApiClient, RequestCallback requestCallback) {
        owner = educloudApiClient;
        callback = requestCallback;
    }

    /**
     * The key parameter is logged only; the value passed to onSuccess comes from the response
     * body.
     */
    @Override
    public void complete(String key, ResponseInfo respInfo, JSONObject response) {
        owner.logger.log("uploadFileQiNiu s: " + key);
        if (response == null) {
            callback.onResponse(new NetworkException("提交失败"));
            return;
        }
        try {
            String image_key = response.getString("key");
            owner.logger.log("uploadFileQiNiu key: " + image_key);
            callback.onSuccess(image_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
