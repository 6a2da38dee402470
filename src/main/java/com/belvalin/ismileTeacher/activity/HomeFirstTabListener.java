/*
 * Selects home tab index 0 when its view is clicked; the sibling listeners pass 1, 2 and 3.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class HomeFirstTabListener implements View.OnClickListener {
    final SmileHomeActivity activity;

    HomeFirstTabListener(SmileHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
    }
}
