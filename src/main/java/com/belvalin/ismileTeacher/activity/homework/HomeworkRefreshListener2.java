/*
 * Drives paging for the homework list: pull-to-refresh resets pageIndex to 0, and a load-more
 * request advances it by one. Each then starts a new LoadHomeworkListTask with false for the page
 * now held in pageIndex.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_ui.refresh.OnRefreshListener;

class HomeworkRefreshListener2 implements OnRefreshListener {
    final HomeworkListActivity activity;

    HomeworkRefreshListener2(HomeworkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageIndex = 0;
        activity.new LoadHomeworkListTask(false).execute();
    }

    @Override
    public void onLoadMoring() {
        activity.pageIndex++;
        activity.new LoadHomeworkListTask(false).execute();
    }
}
