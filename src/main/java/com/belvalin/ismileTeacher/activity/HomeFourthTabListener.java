/*
 * Selects home tab index 3 when its view is clicked; the sibling listeners pass 0, 1 and 2.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class HomeFourthTabListener implements View.OnClickListener {
    final SmileHomeActivity activity;

    HomeFourthTabListener(SmileHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(3);
    }
}
