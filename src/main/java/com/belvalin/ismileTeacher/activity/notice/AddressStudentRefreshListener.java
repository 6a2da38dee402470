/*
 * Drives paging for the student list from pull gestures. A pull-down resets pageNo to 1 and
 * reloads, and a pull-up raises pageNo by one and loads that page.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class AddressStudentRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final AddressStudentActivity activity;

    AddressStudentRefreshListener(AddressStudentActivity addressStudentActivity) {
        activity = addressStudentActivity;
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.pageNo = 1;
        activity.new StudentListLoadTask(true).start();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // pageNo is bumped before start(), so page 2 becomes 3. Nothing in this listener lowers it
        // again if the load fails.
        activity.pageNo++;
        activity.new StudentListLoadTask(true).start();
    }
}
