/*
 * Toasts the raw failure string that NoticeListFetchCallback.onFailure receives, posted on the
 * activity's handler. The text is shown unchanged, with no null or empty check.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

class NoticeListMessageToast implements Runnable {
    final NoticeListFetchCallback callback;
    final String message;

    NoticeListMessageToast(NoticeListFetchCallback noticeListFetchCallback, String string) {
        callback = noticeListFetchCallback;
        message = string;
    }


    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message,
                Toast.LENGTH_SHORT).show();
    }
}
