/*
 * Closes the bind-create-account screen when the attached view is clicked, by finishing the
 * activity passed in at construction.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class BindCreateAccountBackListener implements View.OnClickListener {
    final BindCreateAccountActivity activity;

    BindCreateAccountBackListener(BindCreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
