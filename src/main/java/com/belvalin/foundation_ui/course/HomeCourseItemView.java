/*
 * Builds a row holding three parallel sets of views (a container, an image, a name text and a
 * delete image each) by inflating one layout into this LinearLayout in the constructor. The twelve
 * getters hand out the cached views so a caller can fill them and attach click handlers. This
 * class sets no content or listeners itself.
 */
package com.belvalin.foundation_ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

public class HomeCourseItemView extends LinearLayout {
    private View view;
    private Context context;
    private LinearLayout itemLinear1;
    private LinearLayout itemLinear2;
    private LinearLayout itemLinear3;
    private ImageView itemImage1;
    private ImageView itemImage2;
    private ImageView itemImage3;
    private TextView itemName1;
    private TextView itemName2;
    private TextView itemName3;
    private ImageView itemDel1;
    private ImageView itemDel2;
    private ImageView itemDel3;



    /**
     * Inflation happens here, so the getters are usable right after construction. Only this
     * one-argument constructor exists, so the view cannot be declared in an XML layout, which
     * would need the Context and AttributeSet constructor.
     */
    public HomeCourseItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is attached to this view, so its children are found with this view's own
        // findViewById. Each cast below assumes the id names a widget of that type and throws
        // ClassCastException otherwise.
        view = LayoutInflater.from(context).inflate(R.layout.home_course_item_view, this);
        itemLinear1 = (LinearLayout) findViewById(R.id.course_item_linear1);
        itemLinear2 = (LinearLayout) findViewById(R.id.course_item_linear2);
        itemLinear3 = (LinearLayout) findViewById(R.id.course_item_linear3);
        itemImage1 = (ImageView) findViewById(R.id.course_item_image1);
        itemImage2 = (ImageView) findViewById(R.id.course_item_image2);
        itemImage3 = (ImageView) findViewById(R.id.course_item_image3);
        itemName1 = (TextView) findViewById(R.id.course_item_name1);
        itemName2 = (TextView) findViewById(R.id.course_item_name2);
        itemName3 = (TextView) findViewById(R.id.course_item_name3);
        itemDel1 = (ImageView) findViewById(R.id.course_item_delete1);
        itemDel2 = (ImageView) findViewById(R.id.course_item_delete2);
        itemDel3 = (ImageView) findViewById(R.id.course_item_delete3);
    }

    public LinearLayout getItemLinear1() {
        return itemLinear1;
    }

    public LinearLayout getItemLinear2() {
        return itemLinear2;
    }

    public LinearLayout getItemLinear3() {
        return itemLinear3;
    }

    public ImageView getItemImage1() {
        return itemImage1;
    }

    public ImageView getItemImage2() {
        return itemImage2;
    }

    public ImageView getItemImage3() {
        return itemImage3;
    }

    public TextView getItemName1() {
        return itemName1;
    }

    public TextView getItemName2() {
        return itemName2;
    }

    public TextView getItemName3() {
        return itemName3;
    }

    public ImageView getItemDel1() {
        return itemDel1;
    }

    public ImageView getItemDel2() {
        return itemDel2;
    }

    public ImageView getItemDel3() {
        return itemDel3;
    }
}
