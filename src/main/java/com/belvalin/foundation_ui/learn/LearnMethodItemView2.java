/*
 * Builds a list item for a learning method by inflating a fixed layout into itself and caching its
 * child widgets in fields. The constructor runs initView once, so every getter returns a ready
 * widget, or null if the layout lacks that id. The item holds no data and sets no text itself;
 * callers fill the name texts, star and flower images, and count and time texts through the
 * getters.
 */
package com.belvalin.foundation_ui.learn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 学习方法列表item 样式2
 */
public class LearnMethodItemView2 extends LinearLayout {
    private Context context;
    private View view;
    private RelativeLayout methodRel;
    private LinearLayout titleLinear;//标题布局
    private TextView nameText;//资源名称
    private TextView nameText2;//资源名称
    private ImageView methodStar1;//第一颗星
    private ImageView methodStar2;//第二颗星
    private ImageView methodStar3;//第三颗星
    private ImageView methodFlower1;//第一朵花
    private ImageView methodFlower2;//第二朵花
    private ImageView methodFlower3;//第三朵花
    private ImageView methodFlower4;//第四朵花
    private ImageView methodFlower5;//第五朵花
    private TextView selectCountText;//被选中的次数
    private TextView linkCountText;//点赞数
    private TextView timeText;//上传时间

    /**
     * Only a Context constructor exists, so the item is created in code, not from layout XML,
     * which needs a Context and AttributeSet constructor.
     */
    public LearnMethodItemView2(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Passing this as the root attaches the layout's views under this LinearLayout, and inflate
     * then returns this, so view is the item itself. The lookups must follow inflation; each cast
     * throws ClassCastException if the widget in the layout has another type.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.learn_method_item_view2, this);
        methodRel = (RelativeLayout) findViewById(R.id.method_item_linear);
        titleLinear = (LinearLayout) findViewById(R.id.method_item_title_linear);
        nameText = (TextView) findViewById(R.id.method_item_name_text);
        nameText2 = (TextView) findViewById(R.id.method_item_name_text2);
        methodStar1 = (ImageView) findViewById(R.id.method_item_star1);
        methodStar2 = (ImageView) findViewById(R.id.method_item_star2);
        methodStar3 = (ImageView) findViewById(R.id.method_item_star3);
        methodFlower1 = (ImageView) findViewById(R.id.method_item_flower1);
        methodFlower2 = (ImageView) findViewById(R.id.method_item_flower2);
        methodFlower3 = (ImageView) findViewById(R.id.method_item_flower3);
        methodFlower4 = (ImageView) findViewById(R.id.method_item_flower4);
        methodFlower5 = (ImageView) findViewById(R.id.method_item_flower5);
        selectCountText = (TextView) findViewById(R.id.method_item_select_count);
        linkCountText = (TextView) findViewById(R.id.method_item_link_count);
        timeText = (TextView) findViewById(R.id.method_item_time);
    }

    public RelativeLayout getMethodRel() {
        return methodRel;
    }

    public LinearLayout getTitleLinear() {
        return titleLinear;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getNameText2() {
        return nameText2;
    }

    /**
     * The three stars and five flowers each have their own getter; the item holds no rating, so
     * the caller sets each image one by one.
     */
    public ImageView getMethodStar1() {
        return methodStar1;
    }

    public ImageView getMethodStar2() {
        return methodStar2;
    }

    public ImageView getMethodStar3() {
        return methodStar3;
    }

    public ImageView getMethodFlower1() {
        return methodFlower1;
    }

    public ImageView getMethodFlower2() {
        return methodFlower2;
    }

    public ImageView getMethodFlower3() {
        return methodFlower3;
    }

    public ImageView getMethodFlower4() {
        return methodFlower4;
    }

    public ImageView getMethodFlower5() {
        return methodFlower5;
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
