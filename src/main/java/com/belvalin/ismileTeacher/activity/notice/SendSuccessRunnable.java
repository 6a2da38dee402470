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
        // Tells NoticeListActivity to reload in its next onResume.
        AppFlags.getInstance().setFlagThree(true);
        Toast.makeText(callback.task.activity.context, "发送成功！", Toast.LENGTH_SHORT).show();

        if (callback.task.progressDialog != null) {
            callback.task.progressDialog.dismiss();
        }

        // The dialog is dismissed before finish so it does not outlive the activity.
        callback.task.activity.finish();
    }
}
