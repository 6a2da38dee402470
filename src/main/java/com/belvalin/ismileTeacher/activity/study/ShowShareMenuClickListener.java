/*
 * Share item in the progress screen's popup menu: closes the menu, then opens the share dialog the
 * activity builds.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.view.View;

class ShowShareMenuClickListener implements View.OnClickListener {
    final StudyProgressActivity activity;

    ShowShareMenuClickListener(StudyProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopWindow.dismiss();
        //显示分享界面
        activity.showShareDialog();
    }
}
