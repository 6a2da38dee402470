/*
 * Runs on the UI handler after a submit request reports a network error: closes the upload popup
 * and shows the exception's message as a toast.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class SubmitErrorRunnable implements Runnable {
  final SubmitHomeworkCallback callback;
  final NetworkException e;
  
  SubmitErrorRunnable(SubmitHomeworkCallback callback, NetworkException e) {
    this.callback = callback;
    this.e = e;
  }
  
  @Override
  public void run() {
    callback.activity.uploadPopup.dismiss();
    Toast.makeText(callback.activity.context, e.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
