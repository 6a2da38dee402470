/*
 * Toggles the first of five grade buttons on the marking screen and keeps the activity's shared
 * score field in step with the highlight. Clicking while score is 0 clears this button's highlight
 * and sets score to -1. Otherwise it highlights this button, greys out the other four and sets
 * score to 0, so score holds the chosen button's index, or -1 for none.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.ismileTeacher.R;

class BatchJobOneToggleListener implements View.OnClickListener {
    final HomeworkMarkingActivity activity;

    BatchJobOneToggleListener(HomeworkMarkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Score 0 means this button is already chosen, so a second click deselects it.
        if (activity.score == 0) {
            activity.correctText1.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText1.setTextColor(activity.getResources().getColor(R.color.text_bg2));
            activity.score = -1;
        } else {
            activity.correctText1.setBackgroundResource(R.drawable.ic_teacher_batch_job1);
            activity.correctText1.setTextColor(activity.getResources().getColor(R.color.white));

            activity.correctText2.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText2.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            activity.correctText3.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText3.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            activity.correctText4.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText4.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            activity.correctText5.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText5.setTextColor(activity.getResources().getColor(R.color.text_bg2));

            activity.score = 0;
        }
    }
}
