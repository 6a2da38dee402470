/*
 * Shows the release-failed string as a toast. showPublishFailure posts it through runOnUiThread,
 * so it always appears on the UI thread.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.ismileTeacher.R;

class ReleaseFailedToast implements Runnable {
    final WriteCircleActivity activity;

    ReleaseFailedToast(WriteCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastHelper.show(activity, R.string.release_fail);
    }
}
