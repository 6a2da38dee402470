/*
 * Forwards pull gestures to ContacterRightActivity.loadData. A pull-down refresh passes true and a
 * pull-up load-more passes false, so paging is left entirely to that method.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class ContacterRightRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final ContacterRightActivity activity;

    ContacterRightRefreshListener(ContacterRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadData(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.loadData(false);
    }

};
