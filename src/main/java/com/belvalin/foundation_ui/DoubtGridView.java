package com.belvalin.foundation_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 全高网格: measures to the height of all its rows, so it shows them all inside a scrolling parent.
 */
public class DoubtGridView extends GridView {

    public DoubtGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fullHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, fullHeight);
    }
}
