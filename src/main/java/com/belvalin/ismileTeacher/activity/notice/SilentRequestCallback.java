/*
 * Callback holding a MarkReadTask as host that ignores every outcome. onSuccess, onResponse and
 * onFailure are all empty, so the request's result changes nothing on screen.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * Silent request interceptor
 *
 */
class SilentRequestCallback implements RequestCallback {
    final MessageDetailActivity.MarkReadTask host;

    SilentRequestCallback(MessageDetailActivity.MarkReadTask parent) {
        host = parent;
    }

    @Override
    public void onSuccess(String content) {

    }

    @Override
    public void onResponse(NetworkException ex) {

    }

    @Override
    public void onFailure(String specified) {

    }
}
