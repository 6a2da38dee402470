/*
 * Handles the response to the identity lookup made from LoginActivity. A non-empty body is parsed
 * with the activity's Gson into a ShminIdentityResult, a runnable is posted to change the progress
 * dialog's text, and the result goes on to activity.verifyIdentity only when it has data with a
 * non-empty user id. Network errors and failure messages are each turned into a toast by posting a
 * runnable to the activity's handler.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.ProgressDialog;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.ShminIdentityResult;
import com.belvalin.foundation_util.core.net.NetworkException;

class IdentityCallback implements RequestCallback {
    final LoginActivity activity;
    final ProgressDialog progressDialog;

    IdentityCallback(LoginActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(String response) {
        if (StringHelper.isNotEmpty(response)) {
            ShminIdentityResult shminIdentityResult = activity.gson.fromJson(
                    response, ShminIdentityResult.class);
            // Posted before the user-id check, so the dialog text changes even when verification
            // is skipped; an empty response skips both steps and shows nothing.
            activity.handler.post(new IdentityProgressRunnable(this));
            if (shminIdentityResult != null && shminIdentityResult.getData() != null
                    && StringHelper.isNotEmpty(shminIdentityResult.getData().getUserId())) {
                activity.verifyIdentity(shminIdentityResult);
            }
        }
    }

    @Override
    public void onResponse(NetworkException error) {
        // UI work goes through the activity's handler so the toast runs on that handler's thread
        // rather than the thread delivering the callback.
        activity.handler.post(new IdentityErrorRunnable(this, error));
    }

    @Override
    public void onFailure(String message) {
        activity.handler.post(new IdentityToastRunnable(this, message));
    }
}
