/*
 * Builds one row for choosing a class or contact, holding a select image, an arrow image and a
 * name text inside two container layouts. The layout is inflated once in the constructor, and
 * callers drive selection and visibility through the getters.
 */
package com.belvalin.foundation_ui.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 选择班级、通讯录列表item
 */
public class ChooseClassItemView extends LinearLayout {
    private Context context;
    private View view;
    private RelativeLayout classRel;
    private LinearLayout contactLinear;
    private ImageView selectImage;
    private ImageView arrowImage;//右侧箭头图片
    private TextView nameText;//班级名称

    public ChooseClassItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The ids are looked up only within this item's inflated layout, so the name id it shares with
     * ChooseContentItemView's layout does not clash.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.choose_class_item_view, this);
        classRel = (RelativeLayout) findViewById(R.id.choose_class_rel);
        contactLinear = (LinearLayout) findViewById(R.id.choose_contact_linear);
        selectImage = (ImageView) findViewById(R.id.choose_class_select_image);
        arrowImage = (ImageView) findViewById(R.id.choose_class_arrow_image);
        nameText = (TextView) findViewById(R.id.choose_contact_name);
    }

    public RelativeLayout getClassRel() {
        return classRel;
    }

    public LinearLayout getContactLinear() {
        return contactLinear;
    }

    /**
     * The item keeps no selected state; the caller tracks it and swaps this image.
     */
    public ImageView getSelectImage() {
        return selectImage;
    }

    public ImageView getArrowImage() {
        return arrowImage;
    }

    public TextView getNameText() {
        return nameText;
    }
}
