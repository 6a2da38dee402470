/*
 * Click listener that finishes the BindCreateSetPswActivity it was built with.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class CloseActivityClickListener
        implements View.OnClickListener {
    final BindCreateSetPswActivity activity;

    CloseActivityClickListener(BindCreateSetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
