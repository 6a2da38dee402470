/*
 * Returns the recorded file's absolute path to the calling activity under the extra
 * "record_audio_name", with result code -1 (Activity.RESULT_OK), then closes the screen.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.content.Intent;
import android.view.View;

class AudioSaveClickListener implements View.OnClickListener {

    final AudioRecordingActivity activity;

    AudioSaveClickListener(AudioRecordingActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        // audioFile must be set before this click, since a null file would throw here.
        intent.putExtra("record_audio_name", this.activity.audioFile.getAbsolutePath());
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
