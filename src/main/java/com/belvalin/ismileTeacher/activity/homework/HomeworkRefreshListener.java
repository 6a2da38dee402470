/*
 * Pull-to-refresh listener for the homework list: a refresh resets the fragment's pageIndex to 0
 * and a load-more advances it by one, each then running a new LoadHomeworkTask with true.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class HomeworkRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final HomeworkSubFragment fragment;

    HomeworkRefreshListener(HomeworkSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fragment.pageIndex = 0;
        fragment.new LoadHomeworkTask(true).execute();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        fragment.pageIndex++;
        fragment.new LoadHomeworkTask(true).execute();
    }
}
