package com.belvalin.ismileTeacher.adapter;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.belvalin.foundation_util.helpers.AppUtils;

/**
 * Wraps a praise avatar ImageView for the image loader and reports a fixed 30dp width and height.
 * This matches the layout params CircleAdapter gives those avatars, so images are sized for them.
 */
class PraiseAvatarViewAware extends ImageViewAware {
    final CircleAdapter adapter;

    PraiseAvatarViewAware(CircleAdapter circleAdapter, ImageView imageView) {
        super(imageView);
        adapter = circleAdapter;
    }

    @Override
    public int getWidth() {
        return AppUtils.dip2px(adapter.mContext, 30);

    }

    @Override
    public int getHeight() {
        return AppUtils.dip2px(adapter.mContext, 30);

    }
}
