package com.belvalin.ismileTeacher.activity.homework;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;
import com.belvalin.ismileTeacher.R;

/**
 * Shows the class popup for the selected course, using knowlAddResults keyed by course id.
 */
class ShowClassSelectClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  ShowClassSelectClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (StringHelper.isNotEmpty(activity.courseId)) {
      SimpleKnowlAddClassesResult result = activity.knowlAddResults.get(activity.courseId);
      // On a cache miss, KnowlAddTask starts with 3, the same value showClassPopup gets, and
      // its callback shows the popup once the classes are loaded.
      if (result != null) {
        if (result.getClassArr() != null && result.getClassArr().size() > 0) {
          activity.showClassPopup(3, result.getClassArr());
          // Dims the window to half opacity while the popup shows.
          WindowManager.LayoutParams params = activity.getWindow().getAttributes();
          params.alpha = 0.5f;
          activity.getWindow().setAttributes(params);
          activity.classPopup.showAtLocation((View) activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
        } else {
          Toast.makeText(activity.context, "该课程下无班级", Toast.LENGTH_SHORT).show();
        }
      } else {
        activity.new KnowlAddTask(3).execute(activity.courseId);
      }
    } else {
      Toast.makeText(activity.context, "请先选择课程", Toast.LENGTH_SHORT).show();
    }
  }
}
