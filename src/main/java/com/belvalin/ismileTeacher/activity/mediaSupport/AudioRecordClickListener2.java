/*
 * Handles a click on the recording screen by first pausing any running playback, so audio does not
 * keep playing behind the dialog, and then showing the delete dialog.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

class AudioRecordClickListener2
        implements View.OnClickListener {

    final AudioRecordingActivity activity;

    AudioRecordClickListener2(AudioRecordingActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View view) {
        if (this.activity.playing) {
            this.activity.pausePlayback();
        }
        this.activity.showDeleteDialog();
    }
}
