/*
 * Cancel action in the progress screen's share dialog; it only dismisses the dialog and leaves the
 * stored activity reference unused.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.app.Dialog;
import android.view.View;

class ShareDismissClickListener implements View.OnClickListener {
    final StudyProgressActivity activity;
    final Dialog dialog;

    ShareDismissClickListener(StudyProgressActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
