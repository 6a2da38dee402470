/*
 * Closes the marking list screen when the attached view is clicked, by calling finish on the
 * activity.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class MarkListFinishListener implements View.OnClickListener {
    final HomeworkMarkListActivity activity;

    MarkListFinishListener(HomeworkMarkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
