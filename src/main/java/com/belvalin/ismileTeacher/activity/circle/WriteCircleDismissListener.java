/*
 * Sets the activity window's alpha to fully opaque (1f) when the photo-choice popup closes,
 * whatever alpha was set while it was open.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WriteCircleDismissListener implements PopupWindow.OnDismissListener {
    final WriteCircleActivity activity;

    WriteCircleDismissListener(WriteCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }
}
