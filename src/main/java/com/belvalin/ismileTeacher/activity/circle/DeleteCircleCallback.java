/*
 * Stores the delete-circle reply in the activity's deleteResult field. It holds the raw reply on
 * success and an empty string after a network exception or a failure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class DeleteCircleCallback implements RequestCallback {
    final CircleDetailActivity.DeleteCircleTask owner;

    DeleteCircleCallback(CircleDetailActivity.DeleteCircleTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        owner.activity.deleteResult = result;
    }

    @Override
    public void onResponse(NetworkException error) {
        // Both error paths set the same empty value, so they can't be told apart afterwards.
        owner.activity.deleteResult = "";
    }

    @Override
    public void onFailure(String error) {
        owner.activity.deleteResult = "";
    }
}
