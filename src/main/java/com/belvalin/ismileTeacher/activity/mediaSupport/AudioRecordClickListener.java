/*
 * Toggles audio recording in AudioRecordingActivity. A click while recording hands off to
 * finishRecording; otherwise it checks for external storage, marks the activity as recording,
 * swaps the button images, starts the record timer and the recorder on a new file, and spins a
 * rotation animation.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.belvalin.ismileTeacher.R;

class AudioRecordClickListener implements View.OnClickListener {

    final AudioRecordingActivity activity;

    AudioRecordClickListener(AudioRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.recording) {
            activity.finishRecording();
        } else {
            // With no external storage the click only shows a long toast and leaves recording
            // false, so the next click tries again.
            if (!Environment.getExternalStorageDirectory().exists()) {
                Toast.makeText(activity.context, R.string.null_sdcard_prompt, Toast.LENGTH_LONG).show();
            } else {
                activity.recording = true;
                activity.startImage.setImageResource(R.drawable.icon_audio_record_stop_btn);
                activity.recordImage.setImageResource(R.drawable.icon_audio_record_mic2);
                activity.startRecordTimer();
                // The name is the current time in milliseconds plus ".mp3", so each take gets a
                // fresh name.
                activity.fileName = System.currentTimeMillis() + ".mp3";
                activity.recorder.start(activity.fileName);
                Animation rotateAnimation = AnimationUtils.loadAnimation(activity.context, R.anim.audio_record_rotate);
                // A linear interpolator keeps the rotation at a constant speed.
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                rotateAnimation.setInterpolator(linearInterpolator);
                activity.recordAnimImage.startAnimation(rotateAnimation);
            }
        }
    }

}
