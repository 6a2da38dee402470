/*
 * Deletes the notice shown in NoticeDetailActivity. The constructor builds a progress dialog,
 * onPreExecute shows it, and doInBackground asks the activity's apiClient to delete the notice's
 * action id with a DeleteNoticeCallback. The callback's posted runnables dismiss the dialog;
 * onPostExecute leaves it alone.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

/**
 * 请求工作线程
 *
 */
class DeleteNoticeTask extends AsyncTask<Object, Object, Object> {
    final NoticeDetailActivity activity;
    Dialog progressDialog;

    DeleteNoticeTask(NoticeDetailActivity parent) {
        activity = parent;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在删除通知...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();

    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        activity.apiClient.deleteAction(activity.notice.getAction_id(), new DeleteNoticeCallback(this));
        return null;
    }
}
