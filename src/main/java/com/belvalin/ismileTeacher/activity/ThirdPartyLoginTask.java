/*
 * AsyncTask that checks whether a QQ, Weibo or WeChat identity is bound to an account. The
 * constructor stores the three platform ids and a bind number and builds a progress dialog;
 * onPreExecute shows it, doInBackground calls apiClient.bindCheck with a ThirdPartyLoginCallback,
 * and onPostExecute dismisses it.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;
import android.os.AsyncTask;

import com.belvalin.foundation_ui.DialogFactory;

class ThirdPartyLoginTask extends AsyncTask<Object, Object, Object> {
    final LoginActivity activity;
    final String qqOpenId;
    final String weiboId;
    final String weixinOpenId;
    /**
     * Not sent in the bind check; only ThirdPartyUnboundRunnable reads it, passing it on to
     * account creation.
     */
    final String bindNumber;
    Dialog progressDialog;

    ThirdPartyLoginTask(LoginActivity activity,
                        String qqOpenId, String weiboId, String weixinOpenId, String bindNumber) {
        this.activity = activity;
        this.qqOpenId = qqOpenId;
        this.weiboId = weiboId;
        this.weixinOpenId = weixinOpenId;
        this.bindNumber = bindNumber;
        progressDialog = DialogFactory.createProgressDialog(activity.context, "正在登陆...");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // Runs once bindCheck returns, independent of when ThirdPartyLoginCallback is invoked.
        progressDialog.dismiss();
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.bindCheck(qqOpenId, weiboId, weixinOpenId, new ThirdPartyLoginCallback(this));
        return null;
    }
}
