/*
 * Closes the knowledge selection screen on cancel, and this handler sets no result before
 * finishing.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class KnowCancelClickListener implements View.OnClickListener {
    final HomeworkSelectKnowActivity activity;

    KnowCancelClickListener(HomeworkSelectKnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
