package com.belvalin.ismileTeacher.adapter;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_ui.imageZoom.ImagePagerActivity;

/**
 * Tapping a grid picture opens ImagePagerActivity with every image path of the adapter under
 * "image_urls" and the tapped index under "image_index". For example, the third picture passes 2.
 */
class ImageClickListener implements View.OnClickListener {
    final CircleImageAdapter adapter;
    final int position;

    ImageClickListener(CircleImageAdapter circleImageAdapter, int i) {
        adapter = circleImageAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, ImagePagerActivity.class);
        intent.putExtra("image_urls", adapter.imagePaths);
        intent.putExtra("image_index", position);
        adapter.mContext.startActivity(intent);
    }
}
