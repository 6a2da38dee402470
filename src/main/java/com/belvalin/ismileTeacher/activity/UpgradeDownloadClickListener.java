/*
 * Starts downloading the upgrade item's URL through the home activity when the dialog's download
 * button is pressed.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.DialogInterface;

 class UpgradeDownloadClickListener implements DialogInterface.OnClickListener {
    final UpgradeDialogRunnable parent;

    UpgradeDownloadClickListener(UpgradeDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.callback.task.activity.startDownload( parent.item.getUrl());
    }
}
