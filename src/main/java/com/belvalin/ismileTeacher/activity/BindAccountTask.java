/*
 * Runs the bind-account request for BindLoginAccountActivity off the UI thread, showing a progress
 * dialog from onPreExecute until onPostExecute. The server reply goes to BindTaskCallback, which
 * reads this task's activity and account fields.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class BindAccountTask extends AsyncTask<Object, Object, Object> {

    final BindLoginAccountActivity activity;
    final String account;
    final String password;
    final String thirdPartyType;
    final String thirdPartyId;
    final String thirdPartyToken;
    /**
     * Built in the constructor with activity.context, so it already exists when onPreExecute shows
     * it.
     */
    Dialog progressDialog;

    BindAccountTask(BindLoginAccountActivity activity, String account, String password, String thirdPartyType,
            String thirdPartyId, String thirdPartyToken) {
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.thirdPartyType = thirdPartyType;
        this.thirdPartyId = thirdPartyId;
        this.thirdPartyToken = thirdPartyToken;

        progressDialog = DialogFactory.createProgressDialog(activity.context, "\u6b63\u5728\u7ed1\u5b9a...");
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

        // The dialog is dismissed after this call returns; the callback, not the null return
        // value, carries the outcome.
        activity.apiClient.bindEshiminAccount(account, password, thirdPartyType, thirdPartyId, thirdPartyToken, new BindTaskCallback(this));

        return null;
    }
}
