/*
 * Size-change listener for VideoRecordingScreenActivity's player; its empty body leaves the
 * surface layout unchanged when the video dimensions become known.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

class PlaybackSizeListener implements MediaPlayer.OnVideoSizeChangedListener {

    final VideoRecordingScreenActivity activity;

    PlaybackSizeListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }

}
