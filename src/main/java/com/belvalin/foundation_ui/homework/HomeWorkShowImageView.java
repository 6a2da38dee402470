/*
 * Wraps the homework_show_image_view layout for showing a chosen image. It inflates the layout
 * into itself and caches the delete icon, the image and the name label, which callers populate
 * through the getters.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 选中图片显示
 */
public class HomeWorkShowImageView extends LinearLayout {
    private Context context;
    private View view;

    private ImageView delImage;
    private ImageView imageView;
    private TextView textView;

    public HomeWorkShowImageView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.homework_show_image_view, this);

        // These ids match those looked up in HomeWorkImageView, so the two classes differ only in
        // which layout they inflate.
        delImage = (ImageView) findViewById(R.id.homework_del_image);
        imageView = (ImageView) findViewById(R.id.homework_image);
        textView = (TextView) findViewById(R.id.homework_image_name);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getDelImage() {
        return delImage;
    }
}
