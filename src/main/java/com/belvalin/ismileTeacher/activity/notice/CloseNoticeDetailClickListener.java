/*
 * Click handler that closes the notice detail screen by finishing NoticeDetailActivity, the
 * activity given at construction.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * 关闭按钮事件处理器
 *
 */
class CloseNoticeDetailClickListener implements View.OnClickListener {
    final NoticeDetailActivity activity;

    CloseNoticeDetailClickListener(NoticeDetailActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
