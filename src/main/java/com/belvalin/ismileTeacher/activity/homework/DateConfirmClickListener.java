package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

/**
 * Confirms the picked date and shows it.
 */
class DateConfirmClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;

    DateConfirmClickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.datePopup.dismiss();
        activity.selectTimeText.setText(activity.selectedDateLabel);
        // Only confirm commits the pick. Cancelling leaves createdTime and the label as they were.
        activity.createdTime = activity.selectedDateMillis;
    }
}
