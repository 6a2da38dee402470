/*
 * Click handler that closes the message detail screen by finishing MessageDetailActivity, the
 * activity it was given at construction.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * Click to close message detail window
 *
 */
class CloseDetailClickListener implements View.OnClickListener {
    final MessageDetailActivity activity;

    CloseDetailClickListener(MessageDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
