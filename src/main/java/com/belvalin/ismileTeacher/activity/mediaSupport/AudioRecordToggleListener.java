/*
 * Toggles playback of the recording on each click, using the activity's playing flag to choose
 * between pausing and starting, so that flag must match the real player state.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

class AudioRecordToggleListener implements View.OnClickListener {

    final AudioRecordingActivity activity;

    AudioRecordToggleListener(AudioRecordingActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        if (this.activity.playing) {
            this.activity.pausePlayback();
        } else {
            this.activity.startPlayback();
        }
    }
}
