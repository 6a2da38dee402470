/*
 * Closes the CreateMessageActivity it was built with when the bound view is clicked, leaving
 * without sending.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class MessageCloseListener implements View.OnClickListener {

    final CreateMessageActivity activity;

    MessageCloseListener(CreateMessageActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
