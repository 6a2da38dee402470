/*
 * Represents a group header in a selection list, inflated from select_know_item_view. It holds a
 * header container, a choose icon, an arrow icon, a LinearLayout that callers can add views to,
 * and a divider. The class only caches these widgets; callers set icons, visibility and listeners
 * through the getters.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvalin.foundation_ui.R;

/**
 * 选择列表的分组项
 */
public class SelectKnowItemView extends LinearLayout {
    private Context context;
    private View view;

    private RelativeLayout knowRel;
    private ImageView classChooseImage;
    private ImageView classArrowImage;
    private LinearLayout knowLinear;
    private ImageView lineImage;

    public SelectKnowItemView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.select_know_item_view, this);

        knowRel = (RelativeLayout) findViewById(R.id.select_know_rel);
        // select_class_choose_image is also the id SelectKnowChildView looks up. Each class
        // searches only its own inflated children, so the shared name does not clash.
        classChooseImage = (ImageView) findViewById(R.id.select_class_choose_image);
        classArrowImage = (ImageView) findViewById(R.id.select_class_arrow_image);
        knowLinear = (LinearLayout) findViewById(R.id.select_know_linear);
        lineImage = (ImageView) findViewById(R.id.select_know_line_image);
    }

    public RelativeLayout getKnowRel() {
        return knowRel;
    }

    public ImageView getClassChooseImage() {
        return classChooseImage;
    }

    public ImageView getClassArrowImage() {
        return classArrowImage;
    }

    public LinearLayout getKnowLinear() {
        return knowLinear;
    }

    public ImageView getLineImage() {
        return lineImage;
    }
}
