/*
 * Starts an upload of the publish screen's attachments. On the UI thread, onPreExecute dims the
 * root view and shows the upload popup with a spinning progress icon and a 0% label.
 * doInBackground then requests a private token when images or audio are attached and a public
 * token when videos are, and calls uploadAll.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.belvalin.ismileTeacher.R;

/**
 * Shows the upload popup with a spinner on the UI thread, then fetches tokens and runs uploadAll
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
    // UploadPopupDismissListener undoes this dimming and also stops the spinner started below.
    activity.findViewById(R.id.rel).setAlpha(0.3f);
    activity.uploadPopup.showAtLocation((View) activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
    Animation loadAnim = AnimationUtils.loadAnimation(activity.context, R.anim.download_rotate);
    LinearInterpolator lir = new LinearInterpolator();
    loadAnim.setInterpolator(lir);
    activity.uploadLayout.getPrgImage().startAnimation(loadAnim);
    activity.uploadLayout.getPrgFileText().setText("已上传0%");
  }
  
  @Override
  protected void onPostExecute(Object o) {
    super.onPostExecute(o);
  }
  
  @Override
  protected Object doInBackground(Object... params) {
    // request upload token
    if (activity.imageResources.size() > 0 || activity.audioResources.size() > 0) {
      activity.apiClient.getPrivateToken(new UploadTokenCallback(this));
    }
    // request public token
    if (activity.videoResources.size() > 0) {
      activity.apiClient.getPublicToken(new PublicTokenCallback(this));
    }
    // tokens are secrets: only log whether they are present
    activity.log.debug("uptoken s: " + (activity.fileTargetId != null ? "<set>" : "null"));
    activity.log.debug("publicToken s: " + (activity.videoTargetId != null ? "<set>" : "null"));
    activity.uploadAll();
    return null;
  }
}
