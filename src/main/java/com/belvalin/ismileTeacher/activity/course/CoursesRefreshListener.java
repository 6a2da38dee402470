/*
 * Drives paging for the CoursesFragment pull-to-refresh list. Pulling down resets page to 0,
 * reloads, and runs MessageCountTask; pulling up advances page and loads again.
 */
package com.belvalin.ismileTeacher.activity.course;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class CoursesRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final CoursesFragment fragment;

    CoursesRefreshListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        fragment.page = 0;
        fragment.new LessonLoadTask(true).start();
        fragment.new MessageCountTask().execute();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // No upper bound is checked. For example, three pull-ups after a refresh leave page at 3.
        fragment.page++;
        fragment.new LessonLoadTask(true).start();
    }
}
