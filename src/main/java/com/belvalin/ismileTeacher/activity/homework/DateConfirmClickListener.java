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
        activity.dateText.setText(activity.selectedDateLabel);
        // Only confirm commits the pick. Cancelling leaves selectedDate and dateText as they were.
        activity.selectedDate = activity.selectedDateMillis;
    }
}
