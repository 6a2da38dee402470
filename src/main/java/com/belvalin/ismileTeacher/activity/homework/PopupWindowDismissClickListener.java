/*
 * Dismisses the ShowPopWindow given at construction rather than a fixed field of the activity, so
 * this one class can close any such popup.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_ui.dialog.ShowPopWindow;

/**
 * Simple click listener that dismisses a ShowPopWindow.
 */
class PopupWindowDismissClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;
    final ShowPopWindow popupWindow;

    PopupWindowDismissClickListener(HomeworkPublishActivity a, ShowPopWindow w) {
        this.activity = a;
        this.popupWindow = w;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
