package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public class CircleImageAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Read by ImageClickListener, so it must line up index for index with images.
     */
    String[] imagePaths;
    private List<ResourceRequest> images;
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public CircleImageAdapter(Context context, List<ResourceRequest> list) {
        mContext = context;
        images = list;
        // imagePaths is filled only when a list is given; otherwise it stays null.
        if (images != null) {
            imagePaths = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                imagePaths[i] = images.get(i).getImagePath();
            }
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built for each position, with CENTER_CROP filling the square cell.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The side length follows the picture count: 1 gives 160dp, 2 to 4 give 120dp, and 5 or
        // more give 80dp. These are the same bands CircleAdapter uses for column counts, so 3
        // pictures give two columns of 120dp cells.
        int dps = 0;
        int count = getCount();
        if (count == 1) {
            dps = 160;
        } else if (count > 1 && count < 5) {
            dps = 120;
        } else if (count > 4) {
            dps = 80;
        }

        // xxx is the dp side converted to pixels with the display density; for example, 120dp at
        // density 2.0 gives 240px. Grid children need AbsListView.LayoutParams.
        int xxx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, mContext.getResources().getDisplayMetrics());

        imageView.setLayoutParams(new AbsListView.LayoutParams(xxx, xxx));
        String path = images.get(position).getImagePath();

        if (path.startsWith("http://") || path.startsWith("https://")) {
            imageLoader.displayImage(path, imageView, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_no_picture_kaixue_120x120).showImageOnLoading(R.drawable.ic_no_picture_kaixue_120x120).showImageOnFail(R.drawable.ic_no_picture_kaixue_120x120).cacheOnDisk(true).cacheInMemory(true).build());
        } else {
            path = "file://" + path;
            imageLoader.displayImage(path, imageView);
        }

        // The listener keeps this position, so the pager opens on the tapped picture.
        imageView.setOnClickListener(new ImageClickListener(CircleImageAdapter.this, position));
        return imageView;
    }

}
