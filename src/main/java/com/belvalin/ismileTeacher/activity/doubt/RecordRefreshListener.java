/*
 * Pull-to-refresh handler for DoubtRecordActivity. Pulling down resets page to 0 and reloads;
 * pulling up advances page by one and loads that page; both use forceRefresh true.
 */
package com.belvalin.ismileTeacher.activity.doubt;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class RecordRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final DoubtRecordActivity activity;

    RecordRefreshListener(DoubtRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.page = 0;
        activity.new RecordLoadTask(true).start();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // For example, after a refresh, two pull-ups request page 2.
        activity.page++;
        activity.new RecordLoadTask(true).start();
    }
}
