/*
 * Shows a progress dialog, calls checkHomework off the main thread with the activity's homework
 * id, user id and score, and closes the dialog when that call returns. The outcome arrives
 * separately through MarkingCallback.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

/**
 * AsyncTask that submits the marking result to the server.
 */
class SubmitMarkingTask extends AsyncTask<Object, Object, Object> {
    final HomeworkMarkingActivity activity;
    final String remark;
    Dialog progressDialog;

    SubmitMarkingTask(HomeworkMarkingActivity a, String remark) {
        this.activity = a;
        this.remark = remark;
        // The dialog is built in the constructor, using the activity's context.
        this.progressDialog = DialogFactory.createProgressDialog(a.context, "正在批阅...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The score is turned into text with + "", so 3 becomes "3" and no choice becomes "-1".
        activity.apiClient.checkHomework(
                activity.homeworkId,
                activity.userId,
                activity.score + "",
                remark,
                new MarkingCallback(this));
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // The dialog closes once checkHomework returns, whichever callback method later runs.
        progressDialog.dismiss();
    }
}
