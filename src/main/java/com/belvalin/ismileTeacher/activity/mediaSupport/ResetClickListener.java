/*
 * Starts a new take from the finished state of VideoRecordingScreenActivity: marks it recording
 * and not finished, hides the prompt and the reset and finish buttons, and calls startRecording,
 * which reopens the camera that finishRecording released.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

import com.belvalin.ismileTeacher.R;

class ResetClickListener implements View.OnClickListener {

    final VideoRecordingScreenActivity activity;

    ResetClickListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.recording = true;
        activity.recordFinished = false;
        activity.startImage.setImageResource(R.drawable.icon_video_star);
        activity.promptText.setVisibility(View.INVISIBLE);
        activity.resetImage.setVisibility(View.GONE);
        activity.finishImage.setVisibility(View.GONE);
        activity.startRecording();
    }

}
