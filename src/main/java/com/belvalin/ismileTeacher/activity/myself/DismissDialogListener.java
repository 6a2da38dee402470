/*
 * Click listener that closes the dialog it was built with when its view is clicked, with no other
 * effect.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final HomeMineFragment fragment;
    final Dialog dialog;

    DismissDialogListener(HomeMineFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
