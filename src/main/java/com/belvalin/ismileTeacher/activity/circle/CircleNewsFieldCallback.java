/*
 * Receives the reply to a news-loading request and writes it into the owning task's activity as
 * newsResult. That field then holds either the raw reply text or an empty string.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class CircleNewsFieldCallback implements RequestCallback {
    final CircleNewsActivity.LoadNewsTask owner;

    CircleNewsFieldCallback(CircleNewsActivity.LoadNewsTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        owner.activity.newsResult = result;
    }

    @Override
    public void onResponse(NetworkException error) {
        // A network exception and a failure both store an empty string, so newsResult alone can't
        // tell the two error kinds apart.
        owner.activity.newsResult = "";
    }

    @Override
    public void onFailure(String error) {
        owner.activity.newsResult = "";
    }
};
