/*
 * Dismiss listener for a PopupWindow that holds the login activity but takes no action when the
 * popup closes.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final LoginActivity activity;

    PopupDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

    }
}
