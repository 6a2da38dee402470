/*
 * Closes the marking screen when the attached view is clicked, by calling finish on the marking
 * activity.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class MarkingFinishListener implements View.OnClickListener {
    final HomeworkMarkingActivity activity;

    MarkingFinishListener(HomeworkMarkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
