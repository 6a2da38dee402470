/*
 * Click handler that dismisses the login activity's unablePopWindow and then starts
 * SmsLoginActivity, building the intent from the activity's stored context field.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.view.View;

class SmsLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SmsLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unablePopWindow.dismiss();
        activity.startActivity(new Intent(activity.context, SmsLoginActivity.class));
    }
}
