/*
 * Toasts the failure text the announcement-list callback receives in onFailure, posted through the
 * activity's handler. The string is shown as given, with no null or empty check.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

class AnnounceListMessageToast implements Runnable {
    final AnnounceListFetchCallback callback;
    final String message;

    AnnounceListMessageToast(AnnounceListFetchCallback announceListFetchCallback, String string) {
        callback = announceListFetchCallback;
        message = string;
    }


    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message,
                Toast.LENGTH_SHORT).show();
    }
}
