/*
 * Closes the dialog it was built with when the clicked view is tapped; the stored activity
 * reference is kept but never used by the click.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final KnowledgeActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(KnowledgeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
