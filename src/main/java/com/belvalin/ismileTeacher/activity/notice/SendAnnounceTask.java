/*
 * A background task that publishes an announcement through apiClient.publishAnnounce. It holds the
 * form values for the request and the progress dialog that is shown in onPreExecute. It does not
 * override onPostExecute, so the runnables posted by SendAnnounceCallback are what dismiss the
 * dialog.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;

class SendAnnounceTask extends BackgroundTask<Object, Object, Object> {

    final CreateAnnounceActivity activity;
    final String title;
    final String content;
    final String firstFlag;
    final String secondFlag;
    final String recipientsJson;
    /**
     * Not final; the result runnables check it for null before they dismiss it.
     */
    Dialog progressDialog;

    SendAnnounceTask(CreateAnnounceActivity _activity, String _title, String _content, String _firstFlag,
                     String _secondFlag, String _json) {
        activity = _activity;
        title = _title;
        content = _content;
        firstFlag = _firstFlag;
        secondFlag = _secondFlag;
        recipientsJson = _json;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在发送...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // firstFlag and secondFlag arrive as the activity passed them; the other literal arguments
        // are sent unchanged.
        activity.apiClient.publishAnnounce(activity.userId, title, content, firstFlag, secondFlag,
                "3", recipientsJson, "1", "2", new SendAnnounceCallback(this));
        return null;
    }
}
