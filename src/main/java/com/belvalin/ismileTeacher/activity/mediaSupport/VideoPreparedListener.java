/*
 * Finishes setup once the video has loaded: it hides the loading image, starts playback, sizes the
 * progress bar to the video length, writes the starting time label, and launches a TickThread with
 * 1000.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;
import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlayerHomeworkActivity activity;

    VideoPreparedListener(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        this.activity.log.info("mediaPlayer : onPrepared");
        // Seeks to 1 ms, just past the very start.
        this.activity.mediaPlayer.seekTo(1);
        this.activity.loadingImage.setVisibility(View.GONE);
        this.activity.loadingImage.clearAnimation();
        this.activity.startPlayer();
        this.activity.isReady = true;
        // resumePosition briefly holds the total duration here; VideoProgressHandler later
        // overwrites it with the current position.
        this.activity.resumePosition = this.activity.mediaPlayer.getDuration();
        this.activity.progressBar.setMax(this.activity.resumePosition);
        // title keeps the formatted length, which the progress handler appends after each elapsed
        // time.
        this.activity.title = this.activity.formatTime(this.activity.resumePosition);

        this.activity.timeText.setText("00:00/" + this.activity.title);
        this.activity.new TickThread(1000).start();
    }
}
