/*
 * Toasts the error message of a network exception from a notice-list request. The fetch callback's
 * onResponse posts it to the activity's handler, and nothing else changes on that path.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class NoticeListExceptionToast implements Runnable {
    final NoticeListFetchCallback callback;
    final NetworkException exception;

    NoticeListExceptionToast(NoticeListFetchCallback noticeListFetchCallback, NetworkException networkException) {
        callback = noticeListFetchCallback;
        exception = networkException;
    }


    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, exception.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
