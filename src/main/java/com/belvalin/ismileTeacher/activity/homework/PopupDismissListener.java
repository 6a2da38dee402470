/*
 * When the download popup is dismissed, clears any animation running on the download view's
 * percent image, whatever caused the dismissal.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeworkShowActivity activity;

    PopupDismissListener(HomeworkShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.downloadView.getPercentImage().clearAnimation();
    }
}
