package com.belvalin.ismileTeacher.activity.homework;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belvalin.ismileTeacher.R;

/**
 * Shows the course popup with the window dimmed to half opacity; when courses is null or
 * empty, starts CourseLoadTask instead, which shows the popup once the courses are loaded.
 */
class ShowResourceChoiceClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  ShowResourceChoiceClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (activity.courses != null && activity.courses.size() > 0) {
      activity.showCoursePopup(4, activity.courses);
      WindowManager.LayoutParams params = activity.getWindow().getAttributes();
      params.alpha = 0.5f;
      activity.getWindow().setAttributes(params);
      activity.coursePopup.showAtLocation((View) activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
    } else {
      activity.new CourseLoadTask().execute();
    }
  }
}
