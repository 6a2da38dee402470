/*
 * Click handler that closes the reply screen by finishing MessageReplyActivity, the activity given
 * at construction.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * Reply close click listener
 *
 */
class CloseReplyClickListener implements View.OnClickListener {
    final MessageReplyActivity activity;

    CloseReplyClickListener(MessageReplyActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
