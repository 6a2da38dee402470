/*
 * Toggles audio for one detail item. While the activity reports playing, a tap on the current item
 * stops it by clearing the shared item marker, the flag and the animation before calling
 * stopAudio, and a tap on any other item only shows a toast. When nothing plays, the tapped item
 * becomes current and playAudio gets its real path and time text view.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_ui.homework.HomeworkDetailItemView;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoItem;

class DetailAudioToggleClickListener implements View.OnClickListener {
    final HomeworkDetailActivity.HomeworkDetailAdapter adapter;
    final HomeworkDetailItemView itemView;
    final GetStudentHomeworkInfoItem item;

    DetailAudioToggleClickListener(HomeworkDetailActivity.HomeworkDetailAdapter adapter, HomeworkDetailItemView itemView, GetStudentHomeworkInfoItem item) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.playing) {
            if (adapter.activity.itemView == itemView) {
                adapter.activity.itemView = null;
                adapter.activity.playing = false;
                if (adapter.activity.animationDrawable != null && adapter.activity.animationDrawable.isRunning()) {
                    adapter.activity.animationDrawable.stop();
                }
                adapter.activity.stopAudio();
            } else {
                Toast.makeText(adapter.activity.context, "正在加载，请稍后...", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The marker is set before playAudio because DetailAudioPreparedListener reads the
            // activity's itemView when preparation ends.
            adapter.activity.itemView = itemView;
            adapter.activity.playAudio(item.getRealPath(),
                    itemView.getAudioTimeText());
        }
    }
}
