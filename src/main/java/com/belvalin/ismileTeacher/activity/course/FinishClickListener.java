/*
 * Click handler that closes the CourseSearchActivity it was built with by calling finish on any
 * click.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CourseSearchActivity activity;

    FinishClickListener(CourseSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
