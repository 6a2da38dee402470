/*
 * Stores the reply to a save-settings request in the activity's saveResult field. It holds the raw
 * reply text on success, or an empty string after a network exception or a failure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class CircleRightSetFieldCallback implements RequestCallback {
    final CircleRightSetActivity.SaveSettingsTask owner;

    CircleRightSetFieldCallback(CircleRightSetActivity.SaveSettingsTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        owner.activity.saveResult = result;
    }

    @Override
    public void onResponse(NetworkException error) {
        // An empty string marks failure, so both error paths look the same to anything reading
        // saveResult.
        owner.activity.saveResult = "";
    }

    @Override
    public void onFailure(String error) {
        owner.activity.saveResult = "";
    }
}
