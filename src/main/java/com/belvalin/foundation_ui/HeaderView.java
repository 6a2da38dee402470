package com.belvalin.foundation_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 标题栏: back image on the left, title in the middle, an optional image on the right.
 * Screens declare it in their layouts with the id header_view.
 */
public class HeaderView extends LinearLayout {
    private RelativeLayout headerRel;
    private ImageView leftImage;
    private TextView middleText;
    private ImageView rightImage;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.header_view, this);
        headerRel = (RelativeLayout) findViewById(R.id.header_rel);
        leftImage = (ImageView) findViewById(R.id.header_left_image);
        middleText = (TextView) findViewById(R.id.header_middle_text);
        rightImage = (ImageView) findViewById(R.id.header_right_image);
    }

    public RelativeLayout getHeaderRel() {
        return headerRel;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getMiddleText() {
        return middleText;
    }

    /**
     * Shows nothing until a caller gives it an image.
     */
    public ImageView getRightImage() {
        return rightImage;
    }
}
