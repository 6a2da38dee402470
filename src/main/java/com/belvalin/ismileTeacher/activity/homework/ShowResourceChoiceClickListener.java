package com.belvalin.ismileTeacher.activity.homework;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belvalin.ismileTeacher.R;

/**
 * Shows the choice popup with the window dimmed to half opacity; when choiceItems is null or
 * empty, starts LoadChoicesTask instead and shows nothing.
 */
class ShowResourceChoiceClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  ShowResourceChoiceClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (activity.choiceItems != null && activity.choiceItems.size() > 0) {
      activity.showListPopup(4, activity.choiceItems);
      WindowManager.LayoutParams params = activity.getWindow().getAttributes();
      params.alpha = 0.5f;
      activity.getWindow().setAttributes(params);
      activity.choicePopup.showAtLocation(activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
    } else {
      activity.new LoadChoicesTask().execute();
    }
  }
}
