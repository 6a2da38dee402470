/*
 * Toasts the error message of a network exception raised during an announcement-list request. The
 * fetch callback's onResponse posts it through the activity's handler, and pageNo and the shown
 * list are left unchanged.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class AnnounceListExceptionToast implements Runnable {
    final AnnounceListFetchCallback callback;
    final NetworkException exception;

    AnnounceListExceptionToast(AnnounceListFetchCallback announceListFetchCallback, NetworkException networkException) {
        callback = announceListFetchCallback;
        exception = networkException;
    }


    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, exception.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
