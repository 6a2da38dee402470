package com.belvalin.ismileTeacher.activity.homework;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores window opacity and notifies the activity when a popup is dismissed.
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
        // popupStatus is read at dismiss time, so the last value set before closing is the one
        // used.
        activity.onPopupDismissed(activity.popupStatus);
    }
}
