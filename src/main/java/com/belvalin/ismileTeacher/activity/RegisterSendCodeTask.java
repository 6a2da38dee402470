/*
 * Sends the verification-code request for the given phone value in the background. It hands
 * getPhoneCode a RegisterSendCodeCallback, which reports back through this task's activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.AsyncTask;

class RegisterSendCodeTask extends AsyncTask<Object, Object, Object> {
    final RegisterActivity activity;
    final String value;

    RegisterSendCodeTask(RegisterActivity activity, String value) {
        super();
        this.activity = activity;
        this.value = value;
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.getPhoneCode( value, new RegisterSendCodeCallback(this));
        return null;
    }
}
