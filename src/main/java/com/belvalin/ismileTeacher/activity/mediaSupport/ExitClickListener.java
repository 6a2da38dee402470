/*
 * Leaves VideoRecordingScreenActivity from the header button after tearing down the recorder,
 * timer and camera.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final VideoRecordingScreenActivity activity;

    ExitClickListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.releaseRecorder();
        // releaseRecorder has already set mediaRecorder to null, so this call only cancels the
        // timer.
        activity.stopRecorder();
        activity.releaseCamera();
        activity.finish();
    }

}
