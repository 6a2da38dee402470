/*
 * Request callback for loading the circle list. Every outcome first dismisses the task's progress
 * dialog. Success then stores the response text in the fragment's lastListResult, while a network
 * exception or an HTTP failure stores an empty string.
 */
package com.belvalin.ismileTeacher.fragment;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class LoadCirclesCallback implements RequestCallback {
    private final CircleFragment.LoadCirclesTask task;

    LoadCirclesCallback(CircleFragment.LoadCirclesTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String result) {
        // All three paths dismiss the dialog, so it cannot stay open after any kind of reply.
        task.progressDialog.dismiss();
        task.fragment.lastListResult = result;
    }

    @Override
    public void onResponse(NetworkException e) {
        task.progressDialog.dismiss();
        task.fragment.lastListResult = "";
    }

    @Override
    public void onFailure(String httpStatusMessage) {
        task.progressDialog.dismiss();
        task.fragment.lastListResult = "";
    }
}
