/*
 * Builds and shows a confirm dialog offering the newer version, with download and cancel buttons.
 * Both button listeners hold this runnable, through which they reach the upgrade item and the home
 * activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.Dialog;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.model.UpgradeItem;

class UpgradeDialogRunnable implements Runnable {
    final UpgradeCallback callback;
    final UpgradeItem item;

    UpgradeDialogRunnable(UpgradeCallback callback, UpgradeItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public void run() {
        Dialog dialog = DialogFactory.createConfirmDialog(callback.task.activity.context, "检测到最新版本", "是否立即下载",
                new UpgradeDownloadClickListener(this),
                "下载",
                new UpgradeCancelClickListener(this),
                "取消"
        );
        dialog.show();
    }
}
