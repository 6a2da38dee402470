package com.belvalin.foundation_ui;

import android.support.v4.app.Fragment;

/**
 * A page of a pager whose host asks it to reload.
 */
public class ParentFragment extends Fragment {

    /**
     * Reloads the page; subclasses do the loading.
     */
    public void refreshView(Object params) {
    }
}
