/*
 * Base adapter for a grid of picked images, ending in one add cell. It holds the caller's list
 * itself, so changes to that list appear after notifyDataSetChanged. A new 80 dp square ImageView
 * is built for each cell, and a subclass decides in chooseImg what the add cell does.
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvalin.ismileTeacher.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Grid of the pictures chosen for a new post (local file paths), followed by an "add" cell whose
 * click a subclass sets in chooseImg.
 */
public abstract class CircleTrendAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> imageUrls;

    public CircleTrendAdapter(Context context, List imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    /**
     * Sets what tapping the "add" cell does.
     */
    public abstract void chooseImg(ImageView view);

    @Override
    public int getCount() {
        // One extra cell for the add button; for example, 2 paths give 3 cells, and position 2 is
        // the add cell.
        return imageUrls.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell.
        return position < imageUrls.size() ? imageUrls.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new view.
        ImageView imageView = new ImageView(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < imageUrls.size()) {
            ImageLoader.getInstance().displayImage("file://" + imageUrls.get(position), imageView);
        } else {
            imageView.setImageResource(R.drawable.circle_add_image);
            // Called each time the add cell is built, so the subclass sets its click behaviour
            // again on every new view.
            chooseImg(imageView);
        }
        return imageView;
    }
}
