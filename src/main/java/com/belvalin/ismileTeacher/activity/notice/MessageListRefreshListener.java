/*
 * Pull handler for MessageListActivity that moves page in steps of 10. A refresh sets it to 0 and
 * a load-more adds 10, so successive load-mores give 0, 10, 20. Each pull then runs a new
 * LoadMessagesTask with the flag true.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;

class MessageListRefreshListener implements PullToRefreshLayout.OnRefreshListener {
    final MessageListActivity activity;

    MessageListRefreshListener(MessageListActivity parent) {
        activity = parent;
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        activity.page = 0;
        activity.new LoadMessagesTask(true).execute();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        activity.page += 10;
        activity.new LoadMessagesTask(true).execute();
    }
}
