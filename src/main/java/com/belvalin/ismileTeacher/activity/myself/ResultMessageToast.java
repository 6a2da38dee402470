/*
 * Runnable that shows a NetworkException's error message as a short toast for the version check,
 * using the fragment context from the UpgradeCheckCallback's params.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * 获取最新版本
 * Exception, 显示Toast
 */
class ResultMessageToast implements Runnable {
    /**
     * main variables
     */
    final UpgradeCheckCallback outer;
    /**
     * Exception from the failed check; its getErrorMessage text becomes the toast.
     */
    final NetworkException result;

    ResultMessageToast(UpgradeCheckCallback outer, NetworkException result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        // show toast
        Toast.makeText(
                outer.params.fragment.context,
                this.result.getErrorMessage(),
                Toast.LENGTH_SHORT).show();
    }
}
