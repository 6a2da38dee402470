/*
 * Runs once the activity's media player has loaded the audio, and sets the seek bar range and the
 * elapsed/total time label from the track length.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    final AudioRecordingActivity activity;

    AudioPreparedListener(AudioRecordingActivity activity1) {
        this.activity = activity1;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.prepared = false;
        int duration = this.activity.mediaPlayer.getDuration();
        this.activity.playbackPosition = 0;
        this.activity.playSeekBar.setMax(duration);
        // audioUrl receives the formatted total length, which is reused below as the right-hand
        // side of the label; the left side starts from the position just reset to 0.
        this.activity.audioUrl = this.activity.formatTime(duration);
        this.activity.playTimeText.setText(this.activity.formatTime(this.activity.playbackPosition) + "/" + this.activity.audioUrl);
    }
}
