/*
 * Sends the registration request in the background with the activity's user id, the code and the
 * fixed string "phone", reporting through a new RegisterCallback.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.AsyncTask;

class RegisterTask extends AsyncTask<Object, Object, Object> {

    final RegisterSetPwdActivity activity;
    final String code;

    RegisterTask(RegisterSetPwdActivity activity, String code) {
        super();
        this.activity = activity;
        this.code = code;
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.register( activity.userId, code,"phone", new RegisterCallback(this));
        return null;
    }
}
