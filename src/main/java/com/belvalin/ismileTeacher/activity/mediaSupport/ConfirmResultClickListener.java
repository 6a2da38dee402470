/*
 * Returns the current take to the calling screen: puts videoPath under "record_video_name" with
 * RESULT_OK and finishes VideoRecordingScreenActivity, without checking that the file exists.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmResultClickListener implements View.OnClickListener {

    final VideoRecordingScreenActivity activity;

    ConfirmResultClickListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("record_video_name", activity.videoPath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
