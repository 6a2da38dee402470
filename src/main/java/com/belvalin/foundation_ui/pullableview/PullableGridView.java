package com.belvalin.foundation_ui.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 可拉动的网格, the child of a PullToRefreshLayout, which pulls it down from its top and up from its end.
 */
public class PullableGridView extends GridView {

    public PullableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
