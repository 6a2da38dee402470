/*
 * Click handler that closes the message list screen by finishing MessageListActivity, the activity
 * given at construction.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * Close button handler
 *
 */
class CloseListClickListener implements View.OnClickListener {
    final MessageListActivity activity;

    CloseListClickListener(MessageListActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
