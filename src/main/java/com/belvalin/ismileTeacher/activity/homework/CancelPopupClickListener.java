package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

/**
 * Dismisses the date popup.
 */
class CancelPopupClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;

    CancelPopupClickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // Dismiss only. The pending pick is not copied to createdTime.
        activity.datePopup.dismiss();
    }
}
