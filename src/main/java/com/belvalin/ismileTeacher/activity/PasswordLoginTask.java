/*
 * AsyncTask that sends a username and password login. The constructor builds a progress dialog,
 * onPreExecute shows it, doInBackground calls apiClient.login with a PasswordLoginCallback that
 * handles the response, and onPostExecute dismisses the dialog.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class PasswordLoginTask extends AsyncTask<Object, Object, Object> {
    final LoginActivity activity;
    /**
     * Kept on the task so PasswordLoginCallback can read it when filling the presenter.
     */
    final String username;
    final String password;
    Dialog progressDialog;

    PasswordLoginTask(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在登录...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // Runs once apiClient.login returns, independent of when PasswordLoginCallback is invoked.
        progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.login(username, password, new PasswordLoginCallback(this));
        return null;
    }
}
