package com.belvalin.ismileTeacher.activity.homework;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;
import com.belvalin.ismileTeacher.R;

/**
 * Shows the class popup for the selected course, using classCache keyed by course id.
 */
class ShowClassSelectClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  ShowClassSelectClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (StringHelper.isNotEmpty(activity.selectedCourseId)) {
      SimpleKnowlAddClassesResult result = activity.classCache.get(activity.selectedCourseId);
      // On a cache miss, LoadCourseDetailTask starts with 3, the same value showClassListPopup
      // gets, and no popup appears on this tap.
      if (result != null) {
        if (result.getClassArr() != null && result.getClassArr().size() > 0) {
          activity.showClassListPopup(3, result.getClassArr());
          // Dims the window to half opacity while the popup shows.
          WindowManager.LayoutParams params = activity.getWindow().getAttributes();
          params.alpha = 0.5f;
          activity.getWindow().setAttributes(params);
          activity.classPopup.showAtLocation(activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
        } else {
          Toast.makeText(activity.context, "该课程下无班级", Toast.LENGTH_SHORT).show();
        }
      } else {
        activity.new LoadCourseDetailTask(3).execute(activity.selectedCourseId);
      }
    } else {
      Toast.makeText(activity.context, "请先选择课程", Toast.LENGTH_SHORT).show();
    }
  }
}
