/*
 * Closes the homework list screen: a click on the attached view calls finish on the activity given
 * to the constructor.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class FinishClickListener2 implements View.OnClickListener {
    final HomeworkListActivity activity;

    FinishClickListener2(HomeworkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
