package com.belvalin.foundation_ui.refresh;

/**
 * 刷新列表的回调
 */
public interface OnRefreshListener {

    /**
     * The list was pulled down from its top and released.
     */
    void onRefresh();

    /**
     * The list was scrolled to its last row.
     */
    void onLoadMoring();
}
