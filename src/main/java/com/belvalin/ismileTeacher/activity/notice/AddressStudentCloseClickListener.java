/*
 * Closes the student-picking screen when its close view is clicked. It finishes the activity
 * without writing anything to the member cache, unlike the confirm listener.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class AddressStudentCloseClickListener implements View.OnClickListener {
    final AddressStudentActivity activity;

    AddressStudentCloseClickListener(AddressStudentActivity addressStudentActivity) {
        activity = addressStudentActivity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
