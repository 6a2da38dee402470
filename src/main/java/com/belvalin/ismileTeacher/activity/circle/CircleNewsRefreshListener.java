/*
 * Maps pull gestures onto CircleNewsActivity paging. Pulling down resets pageIndex and pulling up
 * advances it; each gesture then runs a new LoadNewsTask with true.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class CircleNewsRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final CircleNewsActivity activity;

    CircleNewsRefreshListener(CircleNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Here pages count from 0, so a refresh goes back to the first page.
        activity.pageIndex = 0;
        activity.new LoadNewsTask(true).execute();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.pageIndex++;
        activity.new LoadNewsTask(true).execute();
    }
}
