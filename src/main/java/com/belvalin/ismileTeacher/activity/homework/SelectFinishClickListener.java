/*
 * Closes the selection screen on tap without setting a result, unlike the confirm listener, which
 * returns the choices.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class SelectFinishClickListener implements View.OnClickListener {
    final HomeworkSelectActivity activity;

    SelectFinishClickListener(HomeworkSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
