/*
 * Cancels an upload from its popup: hides the popup and raises uploadCancelled, the flag
 * UploadCancelChecker reports to the storage uploader.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class CancelUploadClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  
  CancelUploadClickListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v) {
    activity.uploadPopup.dismiss();
    activity.uploadCancelled = true;
  }
}
