package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    final VideoRecordingScreenActivity activity;

    PlaybackErrorListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Retries with the same path. Returning false also makes MediaPlayer call the completion
        // listener.
        activity.playVideo(activity.videoPath);
        return false;
    }

}
