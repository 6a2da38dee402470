/*
 * Leaves the guide screen for the login screen on click. It starts LoginActivity and then finishes
 * the guide, so pressing back does not return to it.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.view.View;

class GuideLoginClickListener implements View.OnClickListener {
    final SmileGuideActivity activity;

    GuideLoginClickListener(SmileGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
