package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

/**
 * 动作按钮事件处理器
 *
 */
class NoticeDetailActionClickListener implements View.OnClickListener {
    final NoticeDetailActivity activity;

    NoticeDetailActionClickListener(NoticeDetailActivity parent) {
        activity = parent;
    }

    /**
     * Forwards the click to deleteNotice on the detail activity; nothing else happens here.
     */
    @Override
    public void onClick(View v) {
        activity.deleteNotice();
    }
}
