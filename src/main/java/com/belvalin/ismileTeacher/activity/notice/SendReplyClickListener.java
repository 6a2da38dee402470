/*
 * Click handler that passes the send action to MessageReplyActivity's sendReply, using the
 * activity reference kept from construction.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * Send reply click listener
 *
 */
class SendReplyClickListener implements View.OnClickListener {
    final MessageReplyActivity activity;

    SendReplyClickListener(MessageReplyActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v){
        activity.sendReply();
    }
}
