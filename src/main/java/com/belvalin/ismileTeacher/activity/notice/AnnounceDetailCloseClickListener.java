/*
 * Finishes the announcement detail screen when its close view is clicked. No state is saved or
 * changed first.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class AnnounceDetailCloseClickListener implements View.OnClickListener {
    final AnnounceDetailActivity activity;

    AnnounceDetailCloseClickListener(AnnounceDetailActivity announceDetailActivity) {
        activity = announceDetailActivity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
