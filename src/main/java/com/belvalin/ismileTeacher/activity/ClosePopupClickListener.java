/*
 * Click handler for the login activity's unablePopWindow that only dismisses the popup, leaving
 * the user on the login screen.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class ClosePopupClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ClosePopupClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unablePopWindow.dismiss();
    }
}
