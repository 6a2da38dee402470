package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class KnowFinishClickListener implements View.OnClickListener {
    final HomeworkSelectKnowActivity activity;

    KnowFinishClickListener(HomeworkSelectKnowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes without setting a result here.
        activity.finish();
    }
}
