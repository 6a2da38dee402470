/*
 * Confirms the selection screen. It packs the chosen course id, class ids and start and end dates
 * into a result Intent, marks it RESULT_OK and closes the activity.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmSelectClickListener implements View.OnClickListener {
    final HomeworkSelectActivity activity;

    ConfirmSelectClickListener(HomeworkSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //传回数据存于Intent中，回传给上一个Activity
        Intent data = new Intent();
        data.putExtra("course_id", activity.selectedCourseId);
        data.putStringArrayListExtra("class_id", activity.selectedClassIds);
        data.putExtra("startDate", activity.startDate);
        data.putExtra("endDate", activity.endDate);
        // The result must be set before finish() so that it is delivered to the screen that
        // started this one.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
