/*
 * Closes ContactsChooseActivity without calling setResult, so the caller receives RESULT_CANCELED
 * and no contact list.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ContactsChooseActivity activity;

    CloseClickListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
