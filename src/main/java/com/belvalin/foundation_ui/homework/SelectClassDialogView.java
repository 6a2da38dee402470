package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.belvalin.foundation_ui.R;

/**
 * 选择班级弹出框: a grid of choices; a tap beside the grid goes to this view's click listener.
 */
public class SelectClassDialogView extends LinearLayout {
    private GridView gridView;

    public SelectClassDialogView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.select_class_dialog_view, this);
        gridView = (GridView) findViewById(R.id.select_class_grid);
    }

    public GridView getGridView() {
        return gridView;
    }
}
