/*
 * Applies the volume bar to the music stream only when the user lifts their finger, not on every
 * progress change.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.widget.SeekBar;

class VideoVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    final VideoPlayerHomeworkActivity activity;

    VideoVolumeSeekListener(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean flag) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.currentVolume = seekBar.getProgress();
        this.activity.log.info("onStopTrackingTouch currentVolume:" + this.activity.currentVolume);
        // Stream 3 is AudioManager.STREAM_MUSIC, and flag 0 changes the volume without showing the
        // system volume UI; the bar's progress is passed as the raw volume index, so its range has
        // to match that stream's index range.
        this.activity.audioManager.setStreamVolume(3, this.activity.currentVolume, 0);
    }
}
