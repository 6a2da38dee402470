/*
 * Handles taps on an audio item's play button in the show activity, using the activity's
 * resItemView as the one shared marker of which item is current. A tap starts, switches or stops
 * playback depending on that marker, and is refused with a short toast while the activity's
 * playing flag is set.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_ui.homework.HomeworkResItemView;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.HomeworkResource;

class AudioPlayClickListener implements View.OnClickListener {
    final HomeworkShowActivity activity;
    final HomeworkResItemView itemView;
    final HomeworkResource resource;

    AudioPlayClickListener(HomeworkShowActivity activity, HomeworkResItemView itemView, HomeworkResource resource) {
        this.activity = activity;
        this.itemView = itemView;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        // While playing is set, every tap is refused with only the toast, including a tap on the
        // current item.
        if (activity.playing) {
            Toast.makeText(activity.context, "正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.resItemView == null) { // 点击第一个播放按钮
            activity.resItemView = itemView;
            activity.playMusic(resource.getResourcePath());
        } else if (activity.resItemView != itemView) { // 点击的是另一个item中的播放按钮
            // Every item's icon is reset and its animation cleared before the new item becomes
            // current, so only the new item can later show the stop icon.
            for (HomeworkResItemView v1 : activity.resItemViews) {
                v1.getLeftImage().clearAnimation();
                v1.getLeftImage().setImageResource(R.drawable.ic_homework_audio_play);
            }
            activity.resItemView = itemView;
            activity.playMusic(resource.getResourcePath());
        } else { // 点击的是同一个item中的播放按钮
            // The marker is cleared before stopping, so AudioCompletionListener2 and
            // AudioPreparedListener2 find it null and leave all icons alone.
            activity.resItemView = null;
            itemView.getLeftImage().setImageResource(R.drawable.ic_homework_audio_play);
            activity.stopMusic();
        }
    }
}
