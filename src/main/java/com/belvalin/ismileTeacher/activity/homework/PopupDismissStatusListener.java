package com.belvalin.ismileTeacher.activity.homework;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Status-specific OnDismissListener.
 * Callback that shows the picked classes when dismissed with status 3.
 */
class PopupDismissStatusListener implements PopupWindow.OnDismissListener {
    final HomeworkPublishActivity activity;
    final int status;

    PopupDismissStatusListener(HomeworkPublishActivity a, int st) {
        this.activity = a;
        // status is fixed when the listener is created.
        this.status = st;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);
        // Only status 3 shows the picked classes. Other statuses just restore opacity.
        if (status == 3) {
            activity.updateClassList(activity.classList);
        }
    }
}
