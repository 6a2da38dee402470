/*
 * Starts a new 60-second countdown on the code text, ticking once a second, and sends a fresh code
 * to the activity's username.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class ResendCodeClickListener
        implements View.OnClickListener {
    final SmsLoginVerifyActivity activity;

    ResendCodeClickListener(SmsLoginVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click builds and starts a new timer object.
        activity.new CodeCountDownTimer(activity.getCodeText, 60000L, 1000L).start();
        activity.sendCode(activity.username);
    }
}
