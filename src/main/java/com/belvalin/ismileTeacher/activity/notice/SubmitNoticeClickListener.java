package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * Submit button handler
 *
 */
class SubmitNoticeClickListener implements View.OnClickListener {
    final NoticeCreateStudentActivity activity;

    SubmitNoticeClickListener(NoticeCreateStudentActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        // The click only calls sendNotice; nothing is sent from this listener.
        activity.sendNotice();
    }
}
