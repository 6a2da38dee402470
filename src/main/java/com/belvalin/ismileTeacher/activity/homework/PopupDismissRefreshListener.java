package com.belvalin.ismileTeacher.activity.homework;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores window opacity and shows the picked course when the course popup is dismissed.
 */
class PopupDismissRefreshListener implements PopupWindow.OnDismissListener {
    final HomeworkPublishActivity activity;

    PopupDismissRefreshListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        // The course grid shows the course picked in the popup.
        activity.updateCourseList(activity.selectedCourses);
    }
}
