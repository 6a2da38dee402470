/*
 * Selects home tab index 1 when its view is clicked; the sibling listeners pass 0, 2 and 3.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class HomeSecondTabListener implements View.OnClickListener {
    final SmileHomeActivity activity;

    HomeSecondTabListener(SmileHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1);
    }
}
