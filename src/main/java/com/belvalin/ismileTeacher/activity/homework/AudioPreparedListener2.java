/*
 * Once the player has prepared a track, clears the playing flag and starts playback, switching the
 * current item's icon to stop, but only while both the player and a current item still exist.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.media.MediaPlayer;

import com.belvalin.ismileTeacher.R;

class AudioPreparedListener2 implements MediaPlayer.OnPreparedListener {
    final HomeworkShowActivity activity;

    AudioPreparedListener2(HomeworkShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.playing = false;
        if (activity.mediaPlayer != null && activity.resItemView != null) {
            activity.mediaPlayer.start();
            activity.resItemView.getLeftImage().setImageResource(R.drawable.ic_homework_audio_stop);
        }
    }
}
