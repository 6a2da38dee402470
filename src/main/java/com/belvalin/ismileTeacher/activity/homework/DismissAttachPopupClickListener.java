/*
 * Closes the publish screen's course popup on click and changes no other state.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

/**
 * Dismisses the course popup.
 */
class DismissAttachPopupClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;

    DismissAttachPopupClickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.coursePopup.dismiss();
    }
}
