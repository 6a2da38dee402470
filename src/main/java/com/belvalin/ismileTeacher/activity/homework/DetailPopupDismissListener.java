/*
 * Restores full window opacity on the detail screen whenever the popup this listener is attached
 * to is dismissed, however it was closed.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DetailPopupDismissListener implements PopupWindow.OnDismissListener {
  final HomeworkDetailActivity activity;
  
  DetailPopupDismissListener(HomeworkDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDismiss() {
    WindowManager.LayoutParams params = activity.getWindow().getAttributes();
    params.alpha = 1f;
    activity.getWindow().setAttributes(params);
  }
}
