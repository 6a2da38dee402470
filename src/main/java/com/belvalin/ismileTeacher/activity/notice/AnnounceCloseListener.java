/*
 * Closes the CreateAnnounceActivity it was built with when the bound view is clicked, leaving the
 * screen without sending.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class AnnounceCloseListener implements View.OnClickListener {

    final CreateAnnounceActivity activity;

    AnnounceCloseListener(CreateAnnounceActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
