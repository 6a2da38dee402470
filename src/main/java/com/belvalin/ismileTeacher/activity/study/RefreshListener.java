/*
 * Pull gesture handler for the study progress list. Pulling down and pulling up both end the
 * refresh at once through refreshFinish(0) on the activity's layout, so neither gesture requests
 * new data.
 */
package com.belvalin.ismileTeacher.activity.study;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class RefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final StudyProgressActivity activity;

    RefreshListener(StudyProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.refreshLayout.refreshFinish(0);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.refreshLayout.refreshFinish(0);
    }
}
