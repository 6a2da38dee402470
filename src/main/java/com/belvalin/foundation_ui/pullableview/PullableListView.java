package com.belvalin.foundation_ui.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可拉动的列表, the child of a PullToRefreshLayout, which pulls it down from its top and up from its end.
 */
public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
