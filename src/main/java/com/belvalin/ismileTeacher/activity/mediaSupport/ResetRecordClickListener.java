/*
 * Lets VideoRecordingActivity record again after a kept take: reopens the camera, restores the
 * hold-to-record button and prompt, sets canRecord again and deletes the previous take's file.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

import com.belvalin.ismileTeacher.R;

import java.io.File;
import java.io.IOException;

class ResetRecordClickListener implements View.OnClickListener {

    final VideoRecordingActivity activity;

    ResetRecordClickListener(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.openCamera();
        } catch (IOException e) {
            e.printStackTrace();
            // If the camera cannot be opened, the views and canRecord stay as they were, so the
            // retake and confirm choices remain.
            return;
        }
        activity.recordControlImage.setImageResource(R.drawable.ic_homework_video_unclick);
        activity.retakeText.setVisibility(View.GONE);
        activity.confirmText.setVisibility(View.GONE);
        activity.controlText.setVisibility(View.VISIBLE);
        activity.controlText.setText("按住拍摄");
        activity.controlText.setTextColor(activity.getResources().getColor(R.color.half_black));
        activity.canRecord = true;

        File file = new File(activity.videoPath);
        if (file.exists()) {
            file.delete();
        }
    }

}
