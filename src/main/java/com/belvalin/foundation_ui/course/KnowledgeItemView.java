/*
 * Builds one list entry by inflating a layout into this LinearLayout and caching a RelativeLayout
 * container, a text view and two image views. The constructor does the inflation, so the getters
 * work immediately, and callers set all content.
 */
package com.belvalin.foundation_ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

public class KnowledgeItemView extends LinearLayout {
    private View view;
    private Context context;
    private RelativeLayout linearView;
    private TextView textView;
    private ImageView imageView;
    private ImageView finishImageView;

    public KnowledgeItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.knowledge_item_view, this);
        // The cast is to RelativeLayout whatever the field is called, so the layout element with
        // this id must be a RelativeLayout or construction throws ClassCastException.
        linearView = (RelativeLayout) findViewById(R.id.knowledge_item_linear);
        textView = (TextView) findViewById(R.id.knowledge_item_text);
        imageView = (ImageView) findViewById(R.id.knowledge_item_image);
        finishImageView = (ImageView) findViewById(R.id.knowledge_finish_item_image);
    }

    public RelativeLayout getLinearView() {
        return linearView;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getFinishImageView() {
        return finishImageView;
    }
}
