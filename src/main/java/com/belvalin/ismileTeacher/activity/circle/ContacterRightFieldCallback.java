/*
 * Stores the contact-list reply in the activity's resultText. It holds the raw reply on success
 * and an empty string after a network exception or a failure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class ContacterRightFieldCallback implements RequestCallback {
    final ContacterRightActivity.LoadContactersTask owner;

    ContacterRightFieldCallback(ContacterRightActivity.LoadContactersTask this$1) {this.owner = this$1;}

    @Override
    public void onSuccess(String result) {
        owner.activity.resultText = result;
    }

    @Override
    public void onResponse(NetworkException error) {
        // Both error kinds give the same empty value, so readers of resultText can't tell them
        // apart.
        owner.activity.resultText = "";
    }

    @Override
    public void onFailure(String error) {
        owner.activity.resultText = "";
    }
};
