/*
 * Opens AddressClassActivity from the announcement screen and asks for a result, which comes back
 * to CreateAnnounceActivity under request code 100.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

class OpenAddressListener implements View.OnClickListener {

    final CreateAnnounceActivity activity;

    OpenAddressListener(CreateAnnounceActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, AddressClassActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
