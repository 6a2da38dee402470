/*
 * Pull-to-refresh listener for CircleFragment. Pulling down resets the fragment's page to 1, and
 * pulling up moves it forward by one. Both then start a new LoadCirclesTask for that page.
 */
package com.belvalin.ismileTeacher.fragment;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class CircleRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    private final CircleFragment fragment;

    CircleRefreshListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fragment.page = 1;
        fragment.new LoadCirclesTask(true).execute();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is increased before the task starts, so the task requests the next page; for
        // example, page 1 becomes a request for page 2.
        fragment.page++;
        fragment.new LoadCirclesTask(true).execute();
    }
}
