/*
 * AsyncTask that sends a new nickname through the activity's apiClient. It shows a progress dialog
 * in onPreExecute and dismisses it in onPostExecute. The dialog is built in the constructor, so
 * the activity context must be usable when the task is created. The outcome reaches
 * NickNameCallback, which posts toast Runnables to the activity's handler.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

/**
 * 更改昵称
 * 保存用户信息
 */
class NickNameSaveTask extends AsyncTask<Object, Object, Object> {
    /**
     * main variables
     */
    final NickNameActivity activity;
    final String nickName;

    /**
     * Not final; NickNameSuccessToast reaches it through the callback to close it once a save
     * succeeds.
     */
    Dialog progressDialog;

    NickNameSaveTask(NickNameActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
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
     * Only the nickname slot of modifyUserInfo is filled; the three other user-info fields are
     * sent as empty strings, with the callback bound to this task.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // 修改昵称
        activity.apiClient.modifyUserInfo(
                activity.loginAccount,
                this.nickName, "", "", "",
                new NickNameCallback(this));

        return null;
    }
}
