package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class SendButtonListener implements View.OnClickListener {

    final CreateMessageActivity activity;

    SendButtonListener(CreateMessageActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        // This listener only forwards the click; the send logic is in
        // CreateMessageActivity.submitMessage.
        activity.submitMessage();
    }
}
