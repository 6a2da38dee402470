/*
 * Closes CourseQRActivity when the header's left image is tapped, returning to the previous
 * screen.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CourseQRActivity activity;

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    BackClickListener(CourseQRActivity activity) {
        this.activity = activity;
    }
}
