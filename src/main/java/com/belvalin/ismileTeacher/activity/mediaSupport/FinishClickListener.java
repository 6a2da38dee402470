/*
 * Finishes VideoRecordingActivity without setting a result, so the caller receives RESULT_CANCELED
 * and no video path.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final VideoRecordingActivity activity;

    FinishClickListener(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
