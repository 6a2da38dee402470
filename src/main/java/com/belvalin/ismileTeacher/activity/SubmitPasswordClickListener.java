/*
 * Click listener that passes the click to BindCreateSetPswActivity.submitPsw and adds no checks of
 * its own.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class SubmitPasswordClickListener
        implements View.OnClickListener {
    final BindCreateSetPswActivity activity;

    SubmitPasswordClickListener(BindCreateSetPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitPsw();
    }
}
