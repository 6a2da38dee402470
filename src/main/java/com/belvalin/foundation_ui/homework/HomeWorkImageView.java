/*
 * Wraps the homework_image_view layout as one selected-image view. The constructor inflates the
 * layout into this LinearLayout and looks up the delete icon, the image and its name label once.
 * The getters hand those children to the caller to fill in and wire up.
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
public class HomeWorkImageView extends LinearLayout {
    private Context context;
    private View view;

    private ImageView delImage;
    private ImageView imageView;
    private TextView textView;

    /**
     * Only this code constructor is defined, so the view is created with new; layout XML inflation
     * needs a (Context, AttributeSet) constructor.
     */
    public HomeWorkImageView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.homework_image_view, this);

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
