/*
 * Shows upload progress in the popup. The cast truncates, so 0.999 shows 99 and only 1.0 counts a
 * file as finished, which advances the count label, for example to 2/3.
 */
package com.belvalin.ismileTeacher.activity.homework;

class UploadProgressRunnable implements Runnable {
  final UploadProgressHandler handler;
  final double progress;
  
  UploadProgressRunnable(UploadProgressHandler handler, double progress) {
    this.handler = handler;
    this.progress = progress;
  }
  
  @Override
  public void run() {
    int progressInt = (int) (progress * 100.0);
    if (progressInt == 100) {
      if (handler.activity.uploadTotal > 1) {
        handler.activity.uploadCount += 1;
        handler.activity.uploadLayout.getPrgText().setText(handler.activity.uploadCount + "/" + handler.activity.uploadTotal);
      }
    }
    // uploadIndex holds the last shown percent, so a repeated value skips the label update.
    if (handler.activity.uploadIndex != progressInt) {
      handler.activity.uploadIndex = progressInt;
      handler.activity.uploadLayout.getPrgFileText().setText("已上传" + progressInt + "%");
    }
  }
}
