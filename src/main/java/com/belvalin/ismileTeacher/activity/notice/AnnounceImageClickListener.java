/*
 * Opens a zoomable pager over every picture of one announcement, starting at the picture that was
 * tapped.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_ui.imageZoom.ImagePagerActivity;

class AnnounceImageClickListener implements View.OnClickListener {
    final AnnounceDetailActivity.PicGridAdapter adapter;
    final int index;

    AnnounceImageClickListener(AnnounceDetailActivity.PicGridAdapter picGridAdapter, int i) {
        adapter = picGridAdapter;
        index = i;
    }


    @Override
    public void onClick(View v) {
        // The URL array is rebuilt from the adapter's picture list on each click, so it matches
        // the list at that moment. Tapping index 2 of five pictures opens the pager on the third
        // of five URLs.
        String[] imageUrls = new String[adapter.picList.size()];
        for (int i = 0; i < adapter.picList.size(); i++) {
            imageUrls[i] = adapter.picList.get(i).getImagePath();
        }
        Intent intent = new Intent(adapter.activity.context,
                ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", index);
        adapter.activity.startActivity(intent);
    }
}
