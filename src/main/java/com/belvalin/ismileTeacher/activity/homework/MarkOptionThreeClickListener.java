/*
 * Toggles score 3 on the marking screen, where score 3 is shown by correctText4 and -1 means no
 * score is chosen. Clicking the chosen option again clears it. Otherwise this option is
 * highlighted and the other four texts are reset, so at most one option looks selected and score
 * always matches it.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.ismileTeacher.R;

/**
 * Click listener that toggles the marking option for score 3.
 */
class MarkOptionThreeClickListener implements View.OnClickListener {
    final HomeworkMarkingActivity activity;

    MarkOptionThreeClickListener(HomeworkMarkingActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // The stored score is compared, not the view. So if another option is currently chosen,
        // this click selects score 3 instead of clearing it.
        if (activity.score == 3) {
            // Deselect
            activity.correctText4.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText4.setTextColor(activity.getResources().getColor(R.color.text_bg2));
            // If submitted in this state, SubmitMarkingTask sends the score as "-1".
            activity.score = -1;
        } else {
            // Select this one
            activity.correctText4.setBackgroundResource(R.drawable.ic_teacher_batch_job4);
            activity.correctText4.setTextColor(activity.getResources().getColor(R.color.white));
            // Deselect all others
            activity.correctText1.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText1.setTextColor(activity.getResources().getColor(R.color.text_bg2));
            activity.correctText2.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText2.setTextColor(activity.getResources().getColor(R.color.text_bg2));
            activity.correctText3.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText3.setTextColor(activity.getResources().getColor(R.color.text_bg2));
            activity.correctText5.setBackgroundResource(R.drawable.ic_teacher_batch_job_nochoice);
            activity.correctText5.setTextColor(activity.getResources().getColor(R.color.text_bg2));
            // The score is set only after every view has been updated.
            activity.score = 3;
        }
    }
}
