/*
 * Upgrade dialog button listener that closes the dialog it was clicked in, whatever button index
 * it is given.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.content.DialogInterface;

/**
 * 版本更新窗口
 * 点击时关闭窗口
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * main variables
     */
    final UpgradeDialogRunnable holder;

    DismissClickListener(UpgradeDialogRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // close dialog
        dialog.dismiss();
    }
}
