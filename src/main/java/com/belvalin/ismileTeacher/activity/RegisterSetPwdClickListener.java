/*
 * Delegates a click on its view to the set-password screen's submit method, with no checks of its
 * own.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class RegisterSetPwdClickListener implements View.OnClickListener {
    final RegisterSetPwdActivity activity;

    RegisterSetPwdClickListener(RegisterSetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
