/*
 * Guards the capture button: capture runs only while no other attachment type has been chosen and
 * the limit of 9 has not been reached. Otherwise a toast says which rule blocked it.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * Same gate as PickImageClickListener: resourceType empty or "5", and fewer than 9 entries in
 * videoResources, before capturePhoto runs.
 */
class PickFileClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  PickFileClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (StringHelper.isEmpty(activity.resourceType) || StringHelper.isEqual(activity.resourceType, "5")) {
      // For example, 8 entries still allow one more capture, and 9 show the full toast.
      if (activity.videoResources.size() < 9) {
        activity.capturePhoto();
      } else {
        Toast.makeText(activity.context, "图片已满9张！", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(activity.context, "只能上传一种附件类型！", Toast.LENGTH_SHORT).show();
    }
  }
}
