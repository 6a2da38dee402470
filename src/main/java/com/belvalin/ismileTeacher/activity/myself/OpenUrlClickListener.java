/*
 * Upgrade dialog button listener that passes the URL of the holder's upgrade item to the
 * fragment's downloadUpgrade. The dialog itself is not dismissed here.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.content.DialogInterface;

/**
 * 版本更新窗口
 * 点击时打开新版本地址
 */
class OpenUrlClickListener implements DialogInterface.OnClickListener {
    /**
     * main variables
     */
    final UpgradeDialogRunnable holder;

    OpenUrlClickListener(UpgradeDialogRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 打开新版本地址
        holder.owner.params.fragment.downloadUpgrade(holder.item.getUrl());
    }
}
