/*
 * Sends a direct message through apiClient.sendMessage, with the title and content from
 * CreateMessageActivity and the activity's userId. A progress dialog is shown from onPreExecute
 * until onPostExecute. SendMessageCallback handles the response and posts its result runnables to
 * the activity's handler.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class SendMessageTask extends AsyncTask<Object, Object, Object> {

    final CreateMessageActivity activity;
    final String title;
    final String content;
    Dialog progressDialog;

    SendMessageTask(CreateMessageActivity _activity, String _title, String _content) {
        activity = _activity;
        title = _title;
        content = _content;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在发送...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The dialog is dismissed once doInBackground returns, whether or not the callback has run
        // by then.
        progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.sendMessage(title, "01", "", content, "", activity.userId,
                "0", new SendMessageCallback(this));
        return null;
    }
}
