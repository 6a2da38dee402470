/*
 * Opens the share dialog of CourseQRActivity when the header's right share icon is tapped.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final CourseQRActivity activity;

    @Override
    public void onClick(View view) {
        activity.showShareDialog();
    }

    ShareClickListener(CourseQRActivity activity) {
        this.activity = activity;
    }
}
