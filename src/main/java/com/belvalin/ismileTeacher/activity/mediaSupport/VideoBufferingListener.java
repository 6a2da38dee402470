package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final VideoPlayerHomeworkActivity activity;

    VideoBufferingListener(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // Scales the player's buffering percent onto the secondary track of the same bar.
        this.activity.progressBar.setSecondaryProgress((int) ((long) this.activity.progressBar.getMax() * i / 100));
    }
}
