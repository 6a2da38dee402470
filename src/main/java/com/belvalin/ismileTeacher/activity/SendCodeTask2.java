/*
 * Sends the phone code request for one number on a background thread. A new SendCodeCallback2
 * handles the reply, and the task's own result is always null.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.AsyncTask;

class SendCodeTask2
        extends AsyncTask<Object, Object, Object> {
    final SmsLoginVerifyActivity activity;
    final String phone;

    SendCodeTask2(SmsLoginVerifyActivity activity, String s) {
        this.activity = activity;
        phone = s;
    }

    @Override
    protected Object doInBackground(Object... paramArrayOfObject) {
        activity.apiClient.getPhoneCode(phone, new SendCodeCallback2(this));
        return null;
    }
}
