/*
 * Starts playback once the player of VideoRecordingScreenActivity is prepared, first seeking to
 * the 1 ms position.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;
import android.widget.Toast;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoRecordingScreenActivity activity;

    PlaybackPreparedListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mediaPlayer.seekTo(1);
        try {
            // A failure to start is printed and reported with a short toast instead of escaping
            // the callback.
            activity.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.context, "无视频数据", Toast.LENGTH_SHORT).show();
        }
    }

}
