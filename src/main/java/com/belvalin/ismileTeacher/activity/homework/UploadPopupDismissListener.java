/*
 * Undoes what PrepareUploadTask did when the upload popup opened: restores the root view's opacity
 * and stops the spinning progress icon.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.PopupWindow;

import com.belvalin.ismileTeacher.R;

class UploadPopupDismissListener implements PopupWindow.OnDismissListener {
  final HomeworkPublishActivity activity;
  
  UploadPopupDismissListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDismiss() {
    activity.findViewById(R.id.rel).setAlpha(1.0f);
    activity.uploadLayout.getPrgImage().clearAnimation();
  }
}
