/*
 * Builds the homework detail header from the homework_detail_header layout. It caches a type icon,
 * a prompt text and a type label, which callers set through the getters.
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
 * 作业详情header
 */
public class HomeworkDetailHeader extends LinearLayout {
    private Context context;
    private View view;

    private ImageView typeImage;
    private TextView textView;
    private TextView typeText;

    public HomeworkDetailHeader(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout as children of this object, so view
        // refers to this and the findViewById calls below search the new children.
        view = LayoutInflater.from(context).inflate(R.layout.homework_detail_header, this);

        typeImage = (ImageView) findViewById(R.id.homework_detail_type_image);
        textView = (TextView) findViewById(R.id.homework_detail_type_prompt);
        typeText = (TextView) findViewById(R.id.homework_detail_type_text);
    }

    public ImageView getTypeImage() {
        return typeImage;
    }

    public TextView getTextView() {
        return textView;
    }

    public TextView getTypeText() {
        return typeText;
    }
}
