package com.belvalin.ismileTeacher.activity.circle;

import android.view.View;

import com.belvalin.foundation_ui.MenuShowPopWindow;

/**
 * Closes the photo popup without starting any picker.
 */
class CancelPopupClickListener implements View.OnClickListener {
    final WriteCircleActivity activity;
    final MenuShowPopWindow menuWindow;

    CancelPopupClickListener(WriteCircleActivity activity, MenuShowPopWindow _menuWindow) {
        this.activity = activity;
        menuWindow = _menuWindow;
    }

    @Override
    public void onClick(View v) {
        menuWindow.dismiss();
    }
}
