/*
 * Click handler that closes the notice creation screen by finishing NoticeCreateStudentActivity,
 * the activity it was given at construction.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * Close button handler
 *
 */
class CloseCreateClickListener implements View.OnClickListener {
    final NoticeCreateStudentActivity activity;

    CloseCreateClickListener(NoticeCreateStudentActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
