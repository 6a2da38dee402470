/*
 * Requests account details for the activity's username on a background thread, with a progress
 * dialog shown from onPreExecute to onPostExecute. LoginCallback handles the reply.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class LoginTask
        extends AsyncTask<Object, Object, Object> {
    final SmsLoginVerifyActivity activity;
    Dialog progressDialog;

    LoginTask(SmsLoginVerifyActivity activity1) {
        activity = activity1;
        // The dialog is built here from the activity's context, so it exists before onPreExecute
        // shows it.
        progressDialog = DialogFactory.createProgressDialog(activity1.context, "正在登录...");
    }

    @Override
    protected Object doInBackground(Object... paramArrayOfObject) {
        activity.apiClient.getAccountDetail(activity.username, new LoginCallback(this));
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Called once doInBackground returns, without waiting on LoginCallback.
        progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
