package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

/**
 * Calls the marking activity's submitMarkingResult when the view is clicked.
 */
class MarkingDialogListener implements View.OnClickListener {
    final HomeworkMarkingActivity activity;

    MarkingDialogListener(HomeworkMarkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitMarkingResult();
    }
}
