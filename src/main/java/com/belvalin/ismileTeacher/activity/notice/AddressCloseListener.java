/*
 * Closes the AddressClassActivity it was built with when the bound view is clicked, ending that
 * screen.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class AddressCloseListener implements View.OnClickListener {

    final AddressClassActivity activity;

    AddressCloseListener(AddressClassActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
