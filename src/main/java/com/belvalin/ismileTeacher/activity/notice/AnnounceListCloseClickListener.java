/*
 * Finishes the announcement list screen when its close view is clicked, with no state saved first.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class AnnounceListCloseClickListener implements View.OnClickListener {
    final AnnounceListActivity activity;

    AnnounceListCloseClickListener(AnnounceListActivity announceListActivity) {
        activity = announceListActivity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
