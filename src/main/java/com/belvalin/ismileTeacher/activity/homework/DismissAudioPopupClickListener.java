/*
 * Closes the publish screen's class popup on click and changes no other state.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

/**
 * Dismisses the class popup.
 */
class DismissAudioPopupClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;

    DismissAudioPopupClickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.classPopup.dismiss();
    }
}
