/*
 * Returns the current selection to the caller as "receiver_list" with RESULT_OK and closes
 * ContactsChooseActivity.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ConfirmSelectionClickListener implements View.OnClickListener {

    final ContactsChooseActivity activity;

    ConfirmSelectionClickListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        final Intent data = new Intent();
        // The cast needs selectedContacts to be Serializable at runtime, or it throws
        // ClassCastException.
        data.putExtra("receiver_list", (Serializable) activity.selectedContacts);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
