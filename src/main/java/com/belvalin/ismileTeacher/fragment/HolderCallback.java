/*
 * Request callback for a praise request that stores the outcome on the given PraiseTask. On
 * success it stores the server's response text. On a network exception or an HTTP failure it
 * stores an empty string, so an empty praiseResult marks a failed request.
 */
package com.belvalin.ismileTeacher.fragment;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class HolderCallback implements RequestCallback {
    private final CircleFragment.PraiseTask holder;

    HolderCallback(CircleFragment.PraiseTask holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(String result) {
        holder.praiseResult = result;
    }

    @Override
    public void onResponse(NetworkException e) {
        holder.praiseResult = "";
    }

    @Override
    public void onFailure(String httpStatusMessage) {
        holder.praiseResult = "";
    }
}
