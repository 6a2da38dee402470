package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * Picking is allowed only while resourceType is empty or "5" and videoResources holds fewer than 9
 * items; other types block mixing.
 */
class PickImageClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  PickImageClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (StringHelper.isEmpty(activity.resourceType) || StringHelper.isEqual(activity.resourceType, "5")) {
      if (activity.videoResources.size() < 9) {
        activity.pickFromGallery();
      } else {
        Toast.makeText(activity.context, "图片已满9张！", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(activity.context, "只能上传一种附件类型！", Toast.LENGTH_SHORT).show();
    }
  }
}
