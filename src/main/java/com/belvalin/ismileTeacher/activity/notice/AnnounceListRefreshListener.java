/*
 * Turns pull-to-refresh gestures into announcement loads. Refresh sets pageNo to 1 and load-more
 * adds one; each then starts a new LoadAnnouncesTask after pageNo has changed.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_ui.refresh.OnRefreshListener;

class AnnounceListRefreshListener implements OnRefreshListener {
    final AnnounceListActivity activity;

    AnnounceListRefreshListener(AnnounceListActivity announceListActivity) {
        activity = announceListActivity;
    }


    @Override
    public void onRefresh() {
        activity.pageNo = 1;
        activity.new LoadAnnouncesTask(true).execute();
    }

    @Override
    public void onLoadMoring() {
        activity.pageNo++;
        activity.new LoadAnnouncesTask(true).execute();
    }
}
