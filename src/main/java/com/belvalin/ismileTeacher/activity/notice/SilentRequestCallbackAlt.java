/*
 * A second callback holding a MarkReadTask as host. Its onSuccess, onResponse and onFailure bodies
 * are empty, so no response, exception or failure message has any visible effect.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * Silent request interceptor
 *
 */
class SilentRequestCallbackAlt implements RequestCallback {
    final MessageDetailActivity.MarkReadTask host;

    SilentRequestCallbackAlt(MessageDetailActivity.MarkReadTask parent) {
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
