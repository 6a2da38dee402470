/*
 * Lets the storage upload library poll for cancellation by returning the activity's
 * uploadCancelled flag, which CancelUploadClickListener sets.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancelChecker implements UpCancellationSignal {
  final HomeworkPublishActivity activity;
  
  UploadCancelChecker(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public boolean isCancelled() {
    return activity.uploadCancelled;
  }
}
