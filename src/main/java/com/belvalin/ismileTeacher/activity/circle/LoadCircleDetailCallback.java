/*
 * Stores the circle-detail reply in the activity's detailResult field. It holds the raw reply text
 * on success and an empty string after a network exception or a failure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class LoadCircleDetailCallback implements RequestCallback {
    final CircleDetailActivity.LoadCircleDetailTask owner;

    LoadCircleDetailCallback(CircleDetailActivity.LoadCircleDetailTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        owner.activity.detailResult = result;
    }

    @Override
    public void onResponse(NetworkException error) {
        // An empty string is the only failure signal left behind for either error kind.
        owner.activity.detailResult = "";
    }

    @Override
    public void onFailure(String error) {
        owner.activity.detailResult = "";
    }
}
