/*
 * Receives the OAuth token response requested by OauthTokenTask. A non-empty body is parsed with
 * the activity's Gson into a ShminOauthTokenResult and handed, together with the task's progress
 * dialog, to activity.loginWithToken; the error and failure callbacks take no action, so an empty
 * body or failed request ends the flow without a message.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.ShminOauthTokenResult;
import com.belvalin.foundation_util.core.net.NetworkException;

class OauthTokenCallback implements RequestCallback {
    final OauthTokenTask task;

    OauthTokenCallback(OauthTokenTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String response) {
        if (StringHelper.isNotEmpty(response)) {
            ShminOauthTokenResult accessTokenResult = task.activity.gson.fromJson(
                    response, ShminOauthTokenResult.class);
            task.activity.loginWithToken(accessTokenResult, task.progressDialog);
        }
    }

    @Override
    public void onResponse(NetworkException error) {

    }

    @Override
    public void onFailure(String message) {

    }
}
