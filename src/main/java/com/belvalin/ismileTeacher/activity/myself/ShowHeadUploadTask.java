/*
 * Uploads the chosen avatar file for ShowHeadActivity. onPreExecute creates and shows the
 * activity's shared dialog, which the failure runnable and SaveHeadTask later dismiss.
 * doInBackground requests a public upload token, whose callback stores the result in
 * activity.imagePath. It then reads imagePath: if it is non-empty, the file goes to
 * uploadFileWithOptions with a generated name plus progress and cancel hooks; otherwise the
 * failure toast is posted.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.os.AsyncTask;

import com.qiniu.android.storage.UploadOptions;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.helpers.StringHelper;

class ShowHeadUploadTask extends AsyncTask<Object, Object, Object> {
    final ShowHeadActivity activity;

    ShowHeadUploadTask(ShowHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.dialog = DialogFactory.createProgressDialog(activity.context, "正在上传头像...");
        activity.dialog.show();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.apiClient.getPublicToken(new UploadTokenCallback(this));
        if (StringHelper.isNotEmpty(activity.imagePath)) {
            activity.apiClient.uploadFileWithOptions(activity.headFile, activity.generateFileName(activity.headFile), activity.imagePath,
                    new UploadResultCallback(this),
                    new UploadOptions(null, null, true, new UploadProgressListener(this), new UploadCancelChecker(this)));
        } else {
            activity.handler.post(new ShowHeadFailureToast(this));
        }
        return null;
    }
}
