/*
 * Drives ClassRightActivity paging from pull gestures. A refresh sets pageNo to 1 and a load-more
 * increments it; each then starts a LoadClassesTask with true.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class ClassRightRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final ClassRightActivity activity;

    ClassRightRefreshListener(ClassRightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // On this screen the first page is number 1, not 0.
        activity.pageNo = 1;
        activity.new LoadClassesTask(true).execute();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.pageNo++;
        activity.new LoadClassesTask(true).execute();
    }
};
