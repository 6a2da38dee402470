/*
 * Does the same toggle as the first grade button, but for the second one, which owns score value
 * 1. Clicking while score is 1 greys it out and sets score to -1. Otherwise it highlights this
 * button with its own drawable, greys the other four and sets score to 1.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.ismileTeacher.R;

class BatchJobTwoToggleListener implements View.OnClickListener {
    final HomeworkMarkingActivity activity;

    BatchJobTwoToggleListener(HomeworkMarkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On deselect only this button is redrawn; the other four keep whatever look they had.
        if (activity.score == 1) {

            activity.correctText2.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText2.setTextColor(activity.getResources().getColor(R.color.text_bg2));
            activity.score = -1;
        } else {
            activity.correctText2.setBackgroundResource(R.drawable.ic_teacher_batch_job2);
            activity.correctText2.setTextColor(activity.getResources().getColor(R.color.white));

            activity.correctText1.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText1.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            activity.correctText3.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText3.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            activity.correctText4.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText4.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            activity.correctText5.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText5.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            // Score is set after the drawing above so it matches the highlight: clicking when
            // score was 0 leaves score 1.
            activity.score = 1;
        }
    }
}
