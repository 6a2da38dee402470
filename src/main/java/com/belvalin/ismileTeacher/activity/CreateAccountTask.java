/*
 * Sends the register request for the activity's username and the given phone, with "phone" as the
 * third argument. A progress dialog is shown around the background call, and CreateAccountCallback
 * handles the reply.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class CreateAccountTask
        extends AsyncTask<Object, Object, Object> {
    final BindCreateSetPswActivity activity;
    final String phone;
    /**
     * Created in the constructor, shown in onPreExecute and dismissed in onPostExecute.
     */
    Dialog progressDialog;

    CreateAccountTask(BindCreateSetPswActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在创建账号...");
    }

    @Override
    protected Object doInBackground(Object... paramArrayOfObject) {
        activity.apiClient.register(activity.loginUsername, phone, "phone",
                new CreateAccountCallback(this));
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // Runs once doInBackground returns; nothing here waits for CreateAccountCallback to run.
        progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}
