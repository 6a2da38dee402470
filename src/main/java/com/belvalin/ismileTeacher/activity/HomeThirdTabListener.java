/*
 * Selects home tab index 2 when its view is clicked; the sibling listeners pass 0, 1 and 3.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class HomeThirdTabListener implements View.OnClickListener {
    final SmileHomeActivity activity;

    HomeThirdTabListener(SmileHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
    }
}
