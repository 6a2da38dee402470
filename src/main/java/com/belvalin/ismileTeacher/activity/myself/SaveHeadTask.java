/*
 * Saves an uploaded avatar to the user profile. doInBackground starts modifyUserInfo with the
 * activity's loginAccount and the upload key as the third argument. onPostExecute then closes the
 * activity's upload dialog and finishes ShowHeadActivity.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.os.AsyncTask;

class SaveHeadTask extends AsyncTask<Object, Object, Object> {
    final ShowHeadActivity activity;
    final String token;

    SaveHeadTask(ShowHeadActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        activity.dialog.dismiss();
        activity.finish();
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.modifyUserInfo(activity.loginAccount, "", token, "", "", new SaveHeadCallback(this));
        return null;
    }
}
