/*
 * Click handler that finishes AudioRecordingActivity, closing the screen with no other work done
 * in this class.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final AudioRecordingActivity activity;

    CloseClickListener(AudioRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
