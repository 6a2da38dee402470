package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    final VideoRecordingScreenActivity activity;

    private boolean retried;

    PlaybackErrorListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Retries once with the same path. Returning false also makes MediaPlayer call the completion
        // listener.
        if (!retried) {
            retried = true;
            activity.playVideo(activity.videoPath);
        }
        return false;
    }

}
