/*
 * AsyncTask that saves the chosen sex through the activity's apiClient. It shows a progress dialog
 * in onPreExecute and dismisses it in onPostExecute. The dialog is built in the constructor, and
 * the outcome goes to SexCallback, which posts toast Runnables to the activity's handler.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

/**
 * 设置性别
 * 保存用户信息
 */
class SexSaveTask extends AsyncTask<Object, Object, Object> {
    /**
     * main variables
     */
    final SexChooseActivity activity;

    /**
     * Not final; SexSuccessToast reaches it through the callback to close it after a successful
     * save.
     */
    Dialog progressDialog;

    SexSaveTask(SexChooseActivity activity) {
        this.activity = activity;
        this.progressDialog = DialogFactory.createProgressDialog(this.activity.context, "正在修改...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        this.progressDialog.dismiss();
    }

    /**
     * Only the third user-info field carries activity.sexExtra, read at the moment the background
     * work runs, so the latest radio choice is sent. The other fields are empty strings.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // 修改性别
        activity.apiClient.modifyUserInfo(
                activity.loginAccount,
                "", "", activity.sexExtra, "",
                new SexCallback(this));

        return null;
    }
}
