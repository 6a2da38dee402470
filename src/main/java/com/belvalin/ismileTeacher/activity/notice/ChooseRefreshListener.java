/*
 * Connects the chooser's pull-to-refresh gestures to class loading, using the activity's pageNo as
 * the shared page counter.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class ChooseRefreshListener implements PullToRefreshLayout.OnRefreshListener {

    final ClassAndStudentChooseActivity activity;

    ChooseRefreshListener(ClassAndStudentChooseActivity instance) {
        activity = instance;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pulling down restarts at page 1, so the next load asks for the first page again.
        activity.pageNo = 1;
        activity.new LoadClassesTask(true).execute(new Object[0]);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // pageNo is raised before the task starts, for example from 1 to 2, so the load asks for
        // the following page.
        activity.pageNo++;
        activity.new LoadClassesTask(true).execute(new Object[0]);
    }
}
