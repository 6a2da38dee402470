/*
 * Click listener that closes the homework show activity it was built with by calling its finish
 * method.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class ActivityFinishClickListener implements View.OnClickListener {
    final HomeworkShowActivity activity;

    ActivityFinishClickListener(HomeworkShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
