/*
 * Delegates a click on its view to the notice-select screen's submit method, with no checks of its
 * own.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class SendNoticeButtonListener implements View.OnClickListener{
    final SendNoticeSelectActivity activity;

    SendNoticeButtonListener(SendNoticeSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
