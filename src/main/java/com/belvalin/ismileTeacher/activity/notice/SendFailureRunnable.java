/*
 * Posted by SendAnnounceCallback when the request reports a NetworkException. It shows that
 * exception's error message as a toast and dismisses the sending dialog, and the announcement
 * screen stays open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class SendFailureRunnable implements Runnable {

    final SendAnnounceCallback callback;
    final NetworkException failure;

    SendFailureRunnable(SendAnnounceCallback _callback, NetworkException _exception) {
        callback = _callback;
        failure = _exception;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, failure.getErrorMessage(), Toast.LENGTH_SHORT).show();

        if (callback.task.progressDialog != null) {
            callback.task.progressDialog.dismiss();
        }
    }
}
