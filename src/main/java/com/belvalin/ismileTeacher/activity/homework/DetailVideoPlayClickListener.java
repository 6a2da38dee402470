/*
 * Starts the homework video player for a detail item, passing the item's real path as play_url and
 * its name as resource_name, launched from the detail activity reached through the adapter.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoItem;
import com.belvalin.ismileTeacher.activity.mediaSupport.VideoPlayerHomeworkActivity;

class DetailVideoPlayClickListener implements View.OnClickListener {
    final HomeworkDetailActivity.HomeworkDetailAdapter adapter;
    final GetStudentHomeworkInfoItem item;

    DetailVideoPlayClickListener(HomeworkDetailActivity.HomeworkDetailAdapter adapter, GetStudentHomeworkInfoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String url = item.getRealPath();
        Intent intent = new Intent(adapter.activity.context, VideoPlayerHomeworkActivity.class);
        // Same extra keys as VideoPlayClickListener uses on the show screen.
        intent.putExtra("play_url", url);
        intent.putExtra("resource_name", item.getName());
        adapter.activity.startActivity(intent);
    }
}
