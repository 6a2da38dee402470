/*
 * Flips NoticeCreateStudentActivity's selectedType between 0 and 1 on each click and swaps
 * typeImage to match: quanzi_50 for 1 and quanzi_48 for 0. SendNoticeTask later sends selectedType
 * with the notice.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

import com.belvalin.ismileTeacher.R;

/**
 * 选项按钮事件处理器
 *
 */
class ToggleOptionClickListener implements View.OnClickListener {
    final NoticeCreateStudentActivity activity;

    ToggleOptionClickListener(NoticeCreateStudentActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {

        if (activity.selectedType == 0) {
            activity.selectedType = 1;
            activity.typeImage.setImageResource(R.drawable.quanzi_50);
        } else {
            activity.selectedType = 0;
            activity.typeImage.setImageResource(R.drawable.quanzi_48);
        }
    }
}
