/*
 * Posted by SendAnnounceCallback after a "200" response. It marks notices and announcements as
 * changed in AppFlags, shows a success toast, dismisses the sending dialog and closes the
 * announcement screen.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.ismileTeacher.flags.AppFlags;

class SendSuccessRunnable implements Runnable {

    final SendAnnounceCallback callback;

    SendSuccessRunnable(SendAnnounceCallback _callback) {
        callback = _callback;
    }

    @Override
    public void run() {
        // Tells NoticeListActivity and AnnounceListActivity to reload in their next onResume.
        AppFlags.getInstance().setNoticeChanged(true);
        AppFlags.getInstance().setAnnounceChanged(true);
        Toast.makeText(callback.task.activity.context, "发送成功！", Toast.LENGTH_SHORT).show();

        if (callback.task.progressDialog != null) {
            callback.task.progressDialog.dismiss();
        }

        // The dialog is dismissed before finish, so it is not left showing over an activity that
        // is closing.
        callback.task.activity.finish();
    }
}
