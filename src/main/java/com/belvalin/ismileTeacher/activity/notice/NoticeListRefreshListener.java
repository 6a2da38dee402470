/*
 * Refresh handler for NoticeListActivity's list. A refresh resets pageIndex to 1 and a load-more
 * raises it by one, each then running a new LoadNoticesTask with flag true.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_ui.refresh.OnRefreshListener;

/**
 * 列表下拉刷新管理器
 *
 */
class NoticeListRefreshListener implements OnRefreshListener {
    final NoticeListActivity activity;

    NoticeListRefreshListener(NoticeListActivity parent) {
        activity = parent;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 1;
        activity.new LoadNoticesTask(true).execute();
    }

    @Override
    public void onLoadMoring() {
        activity.pageIndex++;
        activity.new LoadNoticesTask(true).execute();
    }
}
