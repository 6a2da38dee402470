/*
 * Sends the phone code request for one number on a background thread. A new BindAccountCallback is
 * created for each run to handle the reply.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.AsyncTask;

class BindAccountTask2
        extends AsyncTask<Object, Object, Object> {
    final BindCreateAccountActivity activity;
    final String phone;

    BindAccountTask2(BindCreateAccountActivity activity, String s) {
        this.activity = activity;
        phone = s;
    }

    @Override
    protected Object doInBackground(Object... paramArrayOfObject) {
        activity.apiClient.getPhoneCode(phone, new BindAccountCallback(this));
        return null;
    }
}
