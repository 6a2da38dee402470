/*
 * Builds one list entry by inflating a layout into this LinearLayout and caching a container, a
 * name text, five star images and three more text views. All lookups run in the constructor, so
 * the getters return ready views. The class writes no values, leaving the caller to fill the texts
 * and set each star image.
 */
package com.belvalin.foundation_ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

public class LearnMethodItemView extends LinearLayout {
    private View view;
    private Context context;

    private LinearLayout methodLinear;
    private TextView nameText;
    /**
     * The stars are kept as five separate fields instead of an array, so code that updates them by
     * a count must call the getters one by one. For example, a count of 3 means calling
     * getMethodStar1 through getMethodStar3.
     */
    private ImageView methodStar1;
    private ImageView methodStar2;
    private ImageView methodStar3;
    private ImageView methodStar4;
    private ImageView methodStar5;
    private TextView selectCountText;
    private TextView linkCountText;
    private TextView timeText;

    public LearnMethodItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Attaching to this means the returned view is this object itself, and the ids below are
        // looked up among the children just added.
        view = LayoutInflater.from(context).inflate(R.layout.learn_method_item_view, this);
        methodLinear = (LinearLayout) findViewById(R.id.method_item_linear);
        nameText = (TextView) findViewById(R.id.method_item_name_text);
        methodStar1 = (ImageView) findViewById(R.id.method_star1);
        methodStar2 = (ImageView) findViewById(R.id.method_star2);
        methodStar3 = (ImageView) findViewById(R.id.method_star3);
        methodStar4 = (ImageView) findViewById(R.id.method_star4);
        methodStar5 = (ImageView) findViewById(R.id.method_star5);
        selectCountText = (TextView) findViewById(R.id.method_item_select_count);
        linkCountText = (TextView) findViewById(R.id.method_item_link_count);
        timeText = (TextView) findViewById(R.id.method_item_time);
    }

    public LinearLayout getMethodLinear() {
        return methodLinear;
    }

    public TextView getNameText() {
        return nameText;
    }

    public ImageView getMethodStar1() {
        return methodStar1;
    }

    public ImageView getMethodStar2() {
        return methodStar2;
    }

    public ImageView getMethodStar3() {
        return methodStar3;
    }

    public ImageView getMethodStar4() {
        return methodStar4;
    }

    public ImageView getMethodStar5() {
        return methodStar5;
    }

    public TextView getSelectCountText() {
        return selectCountText;
    }

    public TextView getLinkCountText() {
        return linkCountText;
    }

    public TextView getTimeText() {
        return timeText;
    }
}
