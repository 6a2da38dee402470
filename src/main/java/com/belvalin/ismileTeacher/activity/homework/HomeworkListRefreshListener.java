/*
 * Reloads the unfinished-homework list on pull gestures. The fragment's zero-based page index is
 * changed before each load.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

/**
 * PullToRefreshLayout.OnRefreshListener for pull-up/pull-down of the homework list.
 */
class HomeworkListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final HomeworkNoSubFragment fragment;

    HomeworkListRefreshListener(HomeworkNoSubFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onLoadMore(PullToRefreshLayout layout) {
        // The index is incremented before the load, so the task fetches the next page, for example
        // page 0 becomes 1.
        fragment.pageIndex++;
        fragment.new LoadUnfinishedTask(true).execute();
    }

    @Override
    public void onRefresh(PullToRefreshLayout layout) {
        // Refresh goes back to page 0 and loads it again.
        fragment.pageIndex = 0;
        fragment.new LoadUnfinishedTask(true).execute();
    }
}
