/*
 * Sends a reply to the message open in MessageReplyActivity. The constructor builds a progress
 * dialog, onPreExecute shows it, and doInBackground calls apiClient.sendMessage with the given
 * title and content and a SendReplyCallback. onPostExecute dismisses the dialog after
 * doInBackground returns.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

/**
 * Send reply async task
 *
 */
class SendReplyTask extends AsyncTask<Object, Object, Object> {
    final MessageReplyActivity activity;
    /**
     * Title passed in
     */
    final String title;
    /**
     * Passin into comments
     */
    final String content;
    /**
     * Progress display dialog
     */
    Dialog progressDialog;

    SendReplyTask(MessageReplyActivity parent, String mainTitle, String comments) {
        activity = parent;
        title = mainTitle;
        content = comments;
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
        // The recipient is messageResult.getSaid(), and senderName goes in the position where
        // SendNoticeTask passes userId.
        activity.apiClient.sendMessage(activity.messageResult.getSaid(), "04", title, content, "", activity.senderName, "0", new SendReplyCallback(this));
        return null;
    }
}
