/*
 * Adapts CircleTrendAdapter for the compose screen. It keeps the WriteCircleActivity, and in
 * chooseImg it makes the given image view open the image-choose dialog when tapped.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.content.Context;
import android.widget.ImageView;

import com.belvalin.ismileTeacher.adapter.CircleTrendAdapter;

import java.util.List;

class WriteCircleImageAdapter extends CircleTrendAdapter {
    final WriteCircleActivity activity;

    WriteCircleImageAdapter(WriteCircleActivity activity, Context context, List imageUrls) {
        super(context, imageUrls);
        this.activity = activity;
    }

    @Override
    public void chooseImg(ImageView view) {
        view.setOnClickListener(new WriteCircleChooseImageListener(this));
    }
};
