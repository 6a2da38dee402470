/*
 * Runnable that shows a short toast saying the installed version is already the latest. It takes
 * its context from holder.params.fragment, so it should run where toasts may be shown, such as the
 * UI thread.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

/**
 * 获取最新版本
 * 已是最新版本, 显示Toast
 */
class LatestVersionToast implements Runnable {
    /**
     * main variables
     */
    final UpgradeCheckCallback holder;

    LatestVersionToast(UpgradeCheckCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // show toast
        Toast.makeText(
                holder.params.fragment.context,
                "您当前已是最新版本！",
                Toast.LENGTH_SHORT).show();
    }
}
