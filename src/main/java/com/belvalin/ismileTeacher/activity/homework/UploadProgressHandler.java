/*
 * Receives upload progress from the storage library, logs the key and the fraction, and posts the
 * fraction to the UI handler for the popup labels.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressHandler implements UpProgressHandler {
  final HomeworkPublishActivity activity;
  
  UploadProgressHandler(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void progress(String s, double v) {
    activity.log.debug("progress s: " + s + " v: " + v);
    activity.uiHandler.post(new UploadProgressRunnable(UploadProgressHandler.this, v));
  }
}
