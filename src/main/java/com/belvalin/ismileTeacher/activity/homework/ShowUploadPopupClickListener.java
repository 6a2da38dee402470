package com.belvalin.ismileTeacher.activity.homework;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belvalin.ismileTeacher.R;

/**
 * Dims the window to half opacity, then shows the deadline popup anchored to the bottom of the
 * root view.
 */
class ShowUploadPopupClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  ShowUploadPopupClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
    params.alpha = 0.5f;
    activity.getWindow().setAttributes(params);
    activity.datePopup.showAtLocation((View) activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
  }
}
