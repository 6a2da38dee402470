/*
 * Sends the SMS code request for the given phone from a background thread; the null return carries
 * nothing, and SendCodeCallback handles the reply.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.AsyncTask;

class SendCodeTask extends AsyncTask<Object, Object, Object> {

    final GetBackActivity activity;
    final String phone;

    SendCodeTask(GetBackActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    protected Object doInBackground(Object... params) {

        activity.apiClient.getPhoneCode(phone, new SendCodeCallback(this));

        return null;
    }
}
