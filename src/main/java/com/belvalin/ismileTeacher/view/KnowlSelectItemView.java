/*
 * Builds one selectable row by inflating its layout into itself, then exposes the check image and
 * name text so a list adapter can set them for each item.
 */
package com.belvalin.ismileTeacher.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;

/**
 * A row of the knowledge point choice: a check image and the point's name.
 */
public class KnowlSelectItemView extends LinearLayout {
    private ImageView chooseImage;
    private TextView nameText;

    public KnowlSelectItemView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below must come after it to find them.
        LayoutInflater.from(context).inflate(R.layout.knowl_select_item_view, this);
        chooseImage = (ImageView) findViewById(R.id.select_class_choose_image);
        nameText = (TextView) findViewById(R.id.select_class_name_text);
    }

    public ImageView getChooseImage() {
        return chooseImage;
    }

    public TextView getNameText() {
        return nameText;
    }
}
