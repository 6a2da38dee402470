/*
 * Resets AudioRecordingActivity's playback state and controls when its MediaPlayer reaches the
 * end, so the next play starts over from the beginning with the start icon showing.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

import com.belvalin.ismileTeacher.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioRecordingActivity activity;

    AudioCompletionListener(AudioRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playbackStarted = false;
        activity.playing = false;
        activity.playbackPosition = 0;
        // The label goes back to zero time followed by audioUrl, the same layout
        // AudioProgressUpdater writes during playback.
        activity.playTimeText.setText("00:00/" + activity.audioUrl);
        activity.playImage.setImageResource(R.drawable.icon_audio_record_play_start);
        activity.playBgImage.clearAnimation();
    }

}
