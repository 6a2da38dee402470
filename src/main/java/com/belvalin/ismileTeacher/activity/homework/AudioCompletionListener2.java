/*
 * When the player finishes a track, clears the activity's playing flag and, if an item is marked
 * current, restores its play icon and unmarks it, so the next tap starts fresh.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.media.MediaPlayer;

import com.belvalin.ismileTeacher.R;

class AudioCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final HomeworkShowActivity activity;

    AudioCompletionListener2(HomeworkShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playing = false;
        if (activity.resItemView != null) {
            activity.resItemView.getLeftImage().setImageResource(R.drawable.ic_homework_audio_play);
            activity.resItemView = null;
        }
    }
}
