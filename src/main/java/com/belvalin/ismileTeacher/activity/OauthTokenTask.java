/*
 * AsyncTask that exchanges an authorization code for an OAuth token. The constructor builds a
 * progress dialog, onPreExecute shows it, doInBackground calls apiClient.getOauthToken with the
 * client credentials, the code and an OauthTokenCallback, and onPostExecute dismisses the dialog.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class OauthTokenTask extends AsyncTask<Object, Object, Object> {
    final LoginActivity activity;
    final String authCode;
    /**
     * Also read by OauthTokenCallback, which passes this same dialog on to loginWithToken.
     */
    ProgressDialog progressDialog;

    OauthTokenTask(LoginActivity activity, String authCode) {
        this.activity = activity;
        this.authCode = authCode;
        progressDialog = DialogFactory.createProgressDialog(
                activity.context, "正在授权...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // Runs once doInBackground returns, that is when getOauthToken returns, independent of
        // when OauthTokenCallback is invoked.
        progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.getOauthToken(
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", authCode,
                new OauthTokenCallback(this));
        return null;
    }
}
