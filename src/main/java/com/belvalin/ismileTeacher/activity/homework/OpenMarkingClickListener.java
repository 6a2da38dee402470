/*
 * Opens the marking screen for the answer record shown on the detail screen.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.R;

/**
 * Starts HomeworkMarkingActivity for this answer record.
 */
class OpenMarkingClickListener implements View.OnClickListener {
    final HomeworkDetailActivity activity;

    OpenMarkingClickListener(HomeworkDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, HomeworkMarkingActivity.class);
        // The extras are looked up by these string keys, so renaming a key here needs the same
        // change wherever the extras are read.
        intent.putExtra("id", activity.recordId);
        intent.putExtra("homeworkStudentName", activity.studentName);
        activity.startActivity(intent);
        // An exit animation of 0 means the detail screen leaves without an exit animation.
        activity.overridePendingTransition(R.anim.bottom_in_from_top, 0);
    }
}
