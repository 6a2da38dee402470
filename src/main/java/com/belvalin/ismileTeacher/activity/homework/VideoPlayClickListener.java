/*
 * Starts the homework video player for a resource on the show screen, passing its resource path as
 * play_url and getResourceNm as resource_name, the same keys the detail screen's video listener
 * uses.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.mediaSupport.VideoPlayerHomeworkActivity;
import com.belvalin.ismileTeacher.model.HomeworkResource;

class VideoPlayClickListener implements View.OnClickListener {
    final HomeworkShowActivity activity;
    final HomeworkResource resource;

    VideoPlayClickListener(HomeworkShowActivity activity, HomeworkResource resource) {
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        String url = resource.getResourcePath();
        Intent intent = new Intent(activity.context, VideoPlayerHomeworkActivity.class);
        intent.putExtra("play_url", url);
        intent.putExtra("resource_name", resource.getResourceNm());
        activity.startActivity(intent);
    }
}
