/*
 * Drives the video play button through three states: before the player is ready, a click starts it
 * and marks it ready; after that, each click pauses or resumes. The icon is switched to match,
 * showing suspended while playing and start while paused.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

import com.belvalin.ismileTeacher.R;

class VideoPlayPauseListener implements View.OnClickListener {

    final VideoPlayerHomeworkActivity activity;

    VideoPlayPauseListener(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View view) {
        if (!this.activity.isReady) {
            this.activity.startPlayer();
            this.activity.isReady = true;
            this.activity.playImage.setImageResource(R.drawable.suspended);
        } else if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.mediaPlayer.pause();
            this.activity.playImage.setImageResource(R.drawable.start);
        } else {
            this.activity.mediaPlayer.start();
            this.activity.playImage.setImageResource(R.drawable.suspended);
        }
    }
}
