/*
 * Shows one announcement in a list: a poster's photo, name and time, a more text, and the title
 * and content, inflated into the view itself. It only exposes the widgets; callers set text,
 * images and listeners through the getters.
 */
package com.belvalin.foundation_ui.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 公告列表item
 */
public class AnnounceItemView extends LinearLayout {
    private Context context;
    private View view;
    private ImageView photoImage;
    private TextView nameText;
    private TextView timeText;
    private TextView moreText;
    private TextView titleText;
    private TextView contentText;

    public AnnounceItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Inflating with this as root attaches the layout here and returns this; the lookups must come
     * after it, and a cast fails with ClassCastException if a widget has another type.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.announce_item_view, this);
        photoImage = (ImageView) findViewById(R.id.stu_img);
        nameText = (TextView) findViewById(R.id.stu_name);
        timeText = (TextView) findViewById(R.id.circle_time);
        moreText = (TextView) findViewById(R.id.announce_more_text);
        titleText = (TextView) findViewById(R.id.announce_title_text);
        contentText = (TextView) findViewById(R.id.announce_content_text);
    }

    public ImageView getPhotoImage() {
        return photoImage;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getMoreText() {
        return moreText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getContentText() {
        return contentText;
    }
}
