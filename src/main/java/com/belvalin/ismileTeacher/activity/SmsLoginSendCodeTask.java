/*
 * Runs getPhoneCode in the background for the SMS login screen, passing the stored code string and
 * an AccountCacheCallback built from this task.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.AsyncTask;

class SmsLoginSendCodeTask extends AsyncTask<Object, Object, Object> {

    final SmsLoginActivity activity;

    final String code;

    SmsLoginSendCodeTask(SmsLoginActivity activity, String code) {
        super();
        this.activity = activity;
        this.code = code;
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.getPhoneCode(code, new AccountCacheCallback(this));
        return null;
    }
}
