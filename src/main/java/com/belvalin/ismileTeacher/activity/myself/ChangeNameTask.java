/*
 * Runs the real-name change for TrueNameActivity, showing a progress dialog built in the
 * constructor before the work and dismissing it in onPostExecute. doInBackground only starts
 * modifyUserInfo, passing the activity's trueName field as the first argument, the new name as the
 * fifth and empty strings elsewhere. ChangeNameCallback handles the reply.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class ChangeNameTask extends AsyncTask<Object, Object, Object> {

    final TrueNameActivity activity;
    final String newName;
    Dialog progressDialog;

    ChangeNameTask(TrueNameActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
        this.progressDialog = DialogFactory.createProgressDialog(activity, "正在修改...");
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
        activity.apiClient.modifyUserInfo(activity.trueName, "", "", "", newName, new ChangeNameCallback(this));
        return null;
    }
}
