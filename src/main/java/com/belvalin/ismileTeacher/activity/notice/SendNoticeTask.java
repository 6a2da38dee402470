/*
 * Sends the composed notice to one student account. The constructor builds a progress dialog and
 * onPreExecute shows it. doInBackground calls apiClient.sendMessage with the activity's
 * studentAccountId, userId and selectedType, this task's content, and a SendNoticeCallback.
 * onPostExecute dismisses the dialog once doInBackground returns.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

/**
 * Request async worker
 *
 */
class SendNoticeTask extends AsyncTask<Object, Object, Object> {
    final NoticeCreateStudentActivity activity;
    final String content;
    Dialog progressDialog;

    SendNoticeTask(NoticeCreateStudentActivity parent, String msgContent) {
        activity = parent;
        content = msgContent;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在发送...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object... objects) {
        // ToggleOptionClickListener switches selectedType between 0 and 1, and it is sent here in
        // its string form.
        activity.apiClient.sendMessage(activity.studentAccountId,
                "04", "站内信", content, "", activity.userId, String.valueOf(activity.selectedType), new SendNoticeCallback(this));
        return null;
    }
}
