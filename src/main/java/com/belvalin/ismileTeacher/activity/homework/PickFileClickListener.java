package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * Same gate as PickImageClickListener: attachmentType empty or "5", and fewer than 9 entries in
 * allResources, before pickFile runs.
 */
class PickFileClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  PickFileClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    if (StringHelper.isEmpty(activity.attachmentType) || StringHelper.isEqual(activity.attachmentType, "5")) {
      if (activity.allResources.size() < 9) {
        activity.pickFile();
      } else {
        Toast.makeText(activity.context, "图片已满9张！", Toast.LENGTH_SHORT).show();
      }
    } else {
      Toast.makeText(activity.context, "只能上传一种附件类型！", Toast.LENGTH_SHORT).show();
    }
  }
}
