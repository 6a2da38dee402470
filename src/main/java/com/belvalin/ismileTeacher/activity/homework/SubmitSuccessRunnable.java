/*
 * After a code 200 submit, closes the upload popup, confirms with a toast and finishes the publish
 * screen.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

class SubmitSuccessRunnable implements Runnable {
  final SubmitHomeworkCallback callback;
  
  SubmitSuccessRunnable(SubmitHomeworkCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public void run() {
    callback.activity.uploadPopup.dismiss();
    Toast.makeText(callback.activity.context, "提交成功", Toast.LENGTH_SHORT).show();
    callback.activity.finish();
  }
}
