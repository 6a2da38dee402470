/*
 * Pull-to-refresh handler for AddressClassActivity's class list. A pull down resets pageNo to 1,
 * and a pull up raises it by one. Either way it then starts a new ClassListLoadTask with the flag
 * true.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

/**
 * List pull to refresh listener
 *
 */
class AddressClassRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final AddressClassActivity activity;

    AddressClassRefreshListener(AddressClassActivity classActivity) {
        activity = classActivity;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.pageNo = 1;
        activity.new ClassListLoadTask(true).start();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.pageNo += 1;
        activity.new ClassListLoadTask(true).start();
    }
}
