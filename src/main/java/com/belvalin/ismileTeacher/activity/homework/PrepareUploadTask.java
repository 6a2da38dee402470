package com.belvalin.ismileTeacher.activity.homework;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.belvalin.ismileTeacher.R;

/**
 * Shows the upload popup with a spinner on the UI thread, then fetches tokens and runs uploadFiles
 * in the background.
 */
class PrepareUploadTask extends AsyncTask<Object, Object, Object> {
  final HomeworkPublishActivity activity;
  
  PrepareUploadTask(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    activity.findViewById(R.id.rel).setAlpha(0.3f);
    activity.uploadPopup.showAtLocation(activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
    Animation loadAnim = AnimationUtils.loadAnimation(activity.context, R.anim.download_rotate);
    LinearInterpolator lir = new LinearInterpolator();
    loadAnim.setInterpolator(lir);
    activity.uploadProgressView.getPrgImage().startAnimation(loadAnim);
    activity.uploadProgressView.getPrgFileText().setText("已上传0%");
  }
  
  @Override
  protected void onPostExecute(Object o) {
    super.onPostExecute(o);
  }
  
  @Override
  protected Object doInBackground(Object... params) {
    // request upload token
    if (activity.imageResources.size() > 0 || activity.fileResources.size() > 0) {
      activity.storageHelper.requestUploadToken(new UploadTokenCallback(this));
    }
    // request public token
    if (activity.allResources.size() > 0) {
      activity.storageHelper.requestPublicToken(new PublicTokenCallback(this));
    }
    // tokens are secrets: only log whether they are present
    activity.log.debug("uptoken s: " + (activity.uptoken != null ? "<set>" : "null"));
    activity.log.debug("publicToken s: " + (activity.publicToken != null ? "<set>" : "null"));
    activity.uploadFiles();
    return null;
  }
}
