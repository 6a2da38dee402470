/*
 * Stores the send-comment reply in the activity's commentResult field. It holds the raw reply on
 * success and an empty string after a network exception or a failure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class SendCommentCallback implements RequestCallback {
    final CircleDetailActivity.SendCommentTask owner;

    SendCommentCallback(CircleDetailActivity.SendCommentTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        owner.activity.commentResult = result;
    }

    @Override
    public void onResponse(NetworkException error) {
        // Both error kinds leave the same empty value behind.
        owner.activity.commentResult = "";
    }

    @Override
    public void onFailure(String error) {
        owner.activity.commentResult = "";
    }
}
