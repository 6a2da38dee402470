/*
 * Shows, on the fragment handler's thread, a confirm dialog announcing a newer version. Its
 * download button is wired to OpenUrlClickListener and its cancel button to DismissClickListener,
 * both built with this runnable.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.app.Dialog;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.model.UpgradeItem;

class UpgradeDialogRunnable implements Runnable {
    final UpgradeCheckCallback owner;
    final UpgradeItem item;

    UpgradeDialogRunnable(UpgradeCheckCallback owner, UpgradeItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        final Dialog dialog = DialogFactory.createConfirmDialog(owner.params.fragment.context,
                "检测到最新版本", "是否立即下载",
                new OpenUrlClickListener(this), "下载", new DismissClickListener(this), "取消");
        dialog.show();
    }
}
