/*
 * Opens HomeworkSelectActivity for a result using HomeworkListActivity.filterRequestCode, so the
 * list activity's onActivityResult must match that same constant to read the reply.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

class SelectHomeworkClickListener implements View.OnClickListener {
    final HomeworkListActivity activity;

    SelectHomeworkClickListener(HomeworkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, HomeworkSelectActivity.class);
        activity.startActivityForResult(intent, HomeworkListActivity.filterRequestCode);
    }
}
