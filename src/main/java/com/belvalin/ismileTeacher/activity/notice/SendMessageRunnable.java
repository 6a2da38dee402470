/*
 * Used in the announcement flow. SendAnnounceCallback.onFailure posts it with the failure text,
 * which it shows as a toast before dismissing SendAnnounceTask's progress dialog.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

class SendMessageRunnable implements Runnable {

    final SendAnnounceCallback callback;
    final String message;

    SendMessageRunnable(SendAnnounceCallback _callback, String _message) {
        callback = _callback;
        message = _message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();

        if (callback.task.progressDialog != null) {
            callback.task.progressDialog.dismiss();
        }
    }
}
