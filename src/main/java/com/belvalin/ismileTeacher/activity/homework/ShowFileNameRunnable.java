/*
 * Shows the name of the file being uploaded in the upload popup; because it is a Runnable, it can
 * be posted to the UI thread.
 */
package com.belvalin.ismileTeacher.activity.homework;

import java.io.File;

class ShowFileNameRunnable implements Runnable {
  final HomeworkPublishActivity activity;
  final File file;
  
  ShowFileNameRunnable(HomeworkPublishActivity activity, File file) {
    this.activity = activity;
    this.file = file;
  }
  
  @Override
  public void run() {
    activity.uploadLayout.getNameText().setText(file.getName());
  }
}
