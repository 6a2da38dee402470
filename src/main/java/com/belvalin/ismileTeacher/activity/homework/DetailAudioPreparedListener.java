/*
 * Runs when the detail activity's player has prepared a track: swaps the current item's loading
 * image for its play image, starts a looping frame animation and playback, and shows the track
 * length in the given text view. It reads the activity's itemView and mediaPlayer without null
 * checks, so both must be set before preparation completes.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.ismileTeacher.R;

class DetailAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final HomeworkDetailActivity activity;
    final TextView durationView;

    DetailAudioPreparedListener(HomeworkDetailActivity activity, TextView durationView) {
        this.activity = activity;
        this.durationView = durationView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.itemView.getAudioLoadImage().clearAnimation();
        activity.itemView.getAudioPlayImage().setVisibility(View.VISIBLE);
        activity.itemView.getAudioLoadImage().setVisibility(View.GONE);
        activity.itemView.getAudioPlayImage().setBackgroundResource(R.anim.audio_play_anim);
        activity.animationDrawable = (AnimationDrawable)
                activity.itemView.getAudioPlayImage().getBackground();
        activity.animationDrawable.setOneShot(false);
        activity.animationDrawable.start();
        activity.playing = true;
        activity.mediaPlayer.start();
        // 显示时长
        long duration = activity.mediaPlayer.getDuration() / 1000;
        // getDuration is in milliseconds and the integer division truncates, so 125700 ms becomes
        // 125 seconds before formatting.
        String durationStr = DateUtils.formatDuration(duration);
        durationView.setText(durationStr);
        durationView.setVisibility(View.VISIBLE);
    }
}
