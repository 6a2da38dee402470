/*
 * Opens HomeworkSelectActivity for a result with request code 16, so the marking list activity's
 * onActivityResult must check for 16 to receive the reply.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

class MarkListSelectListener implements View.OnClickListener {
    final HomeworkMarkListActivity activity;

    MarkListSelectListener(HomeworkMarkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, HomeworkSelectActivity.class);
        activity.startActivityForResult(intent, 16);
    }
}
