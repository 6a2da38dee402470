/*
 * When a popup closes, sets the activity window's alpha back to 1.0, fully opaque, and changes no
 * other state.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Restores full window opacity when a popup is dismissed.
 */
class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final HomeworkPublishActivity activity;

    WindowAlphaResetListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        // The edited attributes only take effect once they are passed back to the window here.
        activity.getWindow().setAttributes(lp);
    }
}
