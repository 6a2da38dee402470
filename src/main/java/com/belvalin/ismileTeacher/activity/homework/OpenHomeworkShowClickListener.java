/*
 * Opens HomeworkShowActivity for one student's homework, passing the whole
 * GetStudentHomeworkInfoResult as the "HomeworkInfo" extra.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoResult;

class OpenHomeworkShowClickListener implements View.OnClickListener {
    final HomeworkDetailActivity activity;
    final GetStudentHomeworkInfoResult result;

    OpenHomeworkShowClickListener(HomeworkDetailActivity activity, GetStudentHomeworkInfoResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, HomeworkShowActivity.class);
        // This putExtra overload only accepts Serializable or Parcelable values, so the result
        // object must be one of those.
        intent.putExtra("HomeworkInfo", result);
        activity.startActivity(intent);
    }
}
