/*
 * Request callback for a comment request that writes the reply into the owning fragment's
 * lastCommentResult. It writes the response text on success and an empty string on a network
 * exception or an HTTP failure.
 */
package com.belvalin.ismileTeacher.fragment;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class StringResultCallback implements RequestCallback {
    private final CircleFragment.CommentTask task;

    StringResultCallback(CircleFragment.CommentTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String result) {
        task.fragment.lastCommentResult = result;
    }

    @Override
    public void onResponse(NetworkException e) {
        task.fragment.lastCommentResult = "";
    }

    @Override
    public void onFailure(String httpStatusMessage) {
        task.fragment.lastCommentResult = "";
    }
}
