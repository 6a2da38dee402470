/*
 * Closes the photo-choice popup when its cancel entry is tapped. It keeps the activity reference,
 * but the click only dismisses the popup window.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.view.View;

import com.belvalin.foundation_ui.dialog.ShowPopWindow;

class CancelPopupClickListener implements View.OnClickListener {
    final WriteCircleActivity activity;
    final ShowPopWindow menuWindow;

    CancelPopupClickListener(WriteCircleActivity activity, ShowPopWindow _menuWindow) {
        this.activity = activity;
        menuWindow = _menuWindow;
    }

    @Override
    public void onClick(View v) {
        menuWindow.dismiss();
    }
}
