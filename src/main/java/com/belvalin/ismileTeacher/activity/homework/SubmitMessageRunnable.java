/*
 * Handles the submit request's failure callback: closes the upload popup and shows the failure
 * string unchanged as a short toast.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

class SubmitMessageRunnable implements Runnable {
  final SubmitHomeworkCallback callback;
  final String message;
  
  SubmitMessageRunnable(SubmitHomeworkCallback callback, String message) {
    this.callback = callback;
    this.message = message;
  }
  
  @Override
  public void run() {
    callback.activity.uploadPopup.dismiss();
    Toast.makeText(callback.activity.context, message, Toast.LENGTH_SHORT).show();
  }
}
