/*
 * Runs the password-change request off the UI thread while a progress dialog is visible. The
 * constructor builds the dialog and onPreExecute shows it. doInBackground hands the user id and
 * new password to modifyPassword along with a ChangePwdCallback. onPostExecute dismisses the
 * dialog once doInBackground has returned.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class ChangePwdTask extends AsyncTask<Object, Object, Object> {
    final SetNewPwdActivity activity;
    final String password;

    Dialog progressDialog;

    ChangePwdTask(SetNewPwdActivity activity, String password) {
        super();
        this.activity = activity;
        this.password = password;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在修改密码...");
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
    protected Object doInBackground(Object... params) {
        // The callback, not this task's result, carries the outcome; doInBackground returns null.
        activity.apiClient.modifyPassword( activity.userId, password,
                new ChangePwdCallback(this));
        return null;
    }
}
