/*
 * Opens the image pager for one resource on the show screen, passing its resource path in a
 * one-element image_urls array with image_index 0, started from the activity held by the resource
 * adapter.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_ui.imageZoom.ImagePagerActivity;
import com.belvalin.ismileTeacher.model.HomeworkResource;

class ImageOpenClickListener implements View.OnClickListener {
    final HomeworkShowActivity.ResourceAdapter adapter;
    final HomeworkResource resource;

    ImageOpenClickListener(HomeworkShowActivity.ResourceAdapter adapter, HomeworkResource resource) {
        this.adapter = adapter;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.context, ImagePagerActivity.class);
        String[] urls = new String[1];
        urls[0] = resource.getResourcePath();
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 0);
        adapter.activity.startActivity(intent);
    }
}
