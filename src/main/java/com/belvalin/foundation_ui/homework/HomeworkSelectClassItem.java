/*
 * Inflates homework_select_class_item into this LinearLayout and hands out its text view and
 * container through getters, so callers can set the name and background.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 选择班级/课程的格子: a name on a background that shows whether it is chosen.
 */
public class HomeworkSelectClassItem extends LinearLayout {
    private TextView classText;
    private LinearLayout classLinear;

    public HomeworkSelectClassItem(Context context) {
        super(context);
        // Passing this as the root attaches the inflated views as children, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.homework_select_class_item, this);
        classText = (TextView) findViewById(R.id.select_class_text);
        classLinear = (LinearLayout) findViewById(R.id.select_class_linear);
    }

    public TextView getClassText() {
        return classText;
    }

    public LinearLayout getClassLinear() {
        return classLinear;
    }
}
