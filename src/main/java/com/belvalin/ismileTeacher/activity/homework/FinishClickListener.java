/*
 * Closes the publish screen when its view is tapped, by finishing the activity.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  FinishClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
