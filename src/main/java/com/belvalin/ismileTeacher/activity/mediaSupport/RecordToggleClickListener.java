/*
 * Start/stop button for VideoRecordingScreenActivity: while the take is not finished, a click
 * either stops the running recording or starts a new one and hides the prompt.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

import com.belvalin.ismileTeacher.R;

class RecordToggleClickListener implements View.OnClickListener {

    final VideoRecordingScreenActivity activity;

    RecordToggleClickListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once finishRecording sets recordFinished, clicks do nothing until ResetClickListener
        // clears it.
        if (!activity.recordFinished) {
            if (activity.recording) {
                activity.recording = false;
                activity.finishRecording();
            } else {
                activity.recording = true;
                activity.startImage.setImageResource(R.drawable.icon_video_star);
                activity.promptText.setVisibility(View.INVISIBLE);
                activity.startRecording();
            }
        }
    }

}
