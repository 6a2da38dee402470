/*
 * Click handler that closes the notice list screen by finishing NoticeListActivity, the activity
 * given at construction.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * 关闭按钮事件处理器
 *
 */
class CloseNoticeListClickListener implements View.OnClickListener {
    final NoticeListActivity activity;

    CloseNoticeListClickListener(NoticeListActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
