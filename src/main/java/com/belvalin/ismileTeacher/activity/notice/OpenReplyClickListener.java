/*
 * Opens MessageReplyActivity for the message shown in MessageDetailActivity, passing it under the
 * extra "notice_message_item".
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.R;

/**
 * Open reply page click listener
 *
 */
class OpenReplyClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    OpenReplyClickListener(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity.context, MessageReplyActivity.class);
        i.putExtra("notice_message_item", activity.messageResult);
        activity.startActivity(i);
        // overridePendingTransition has to follow startActivity to apply to it; 0 gives the
        // closing screen no exit animation.
        activity.overridePendingTransition(R.anim.activity_open_btm, 0);
    }
}
