/*
 * Opens the image pager for a single detail item's image: the item's path is wrapped in a
 * one-element array passed as image_urls, with image_index 0 so the pager starts on that image.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_ui.imageZoom.ImagePagerActivity;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoItem;

class DetailImageOpenClickListener implements View.OnClickListener {
    final HomeworkDetailActivity.HomeworkDetailAdapter adapter;
    final GetStudentHomeworkInfoItem item;

    DetailImageOpenClickListener(HomeworkDetailActivity.HomeworkDetailAdapter adapter, GetStudentHomeworkInfoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.context, ImagePagerActivity.class);
        String[] urls = new String[1];
        // Uses getPath here, not the getRealPath used by the detail audio and video listeners.
        urls[0] = item.getPath();
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", 0);
        adapter.activity.startActivity(intent);
    }
}
