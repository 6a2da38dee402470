/*
 * Handles the reply to HomeMineFragment's upgrade check. A non-empty body goes to
 * parseUpgradeInfo, and a non-null item's version is compared with the installed version code. A
 * newer server version posts UpgradeDialogRunnable, while an equal or older one posts
 * LatestVersionToast. Network errors and failures post toast runnables through the same handler.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.content.Context;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.UpgradeItem;

class UpgradeCheckCallback implements RequestCallback {
    final HomeMineFragment.UpgradeCheckTask params;

    UpgradeCheckCallback(HomeMineFragment.UpgradeCheckTask params) {
        this.params = params;
    }

    @Override
    public void onSuccess(String result) {
        if (StringHelper.isNotEmpty(result)) {
            final UpgradeItem item = params.fragment.parseUpgradeInfo(result);
            if ((item != null)) {
                // The comparison is numeric, so server "12" beats local "9" even though it sorts
                // lower as a string; a non-numeric value makes parseInt throw
                // NumberFormatException.
                if (Integer.parseInt(item.getVersion())
                        > Integer.parseInt(AppUtils.getVersionCode((Context) params.fragment.context))) {
                    params.fragment.handler.post(new UpgradeDialogRunnable(this, item));
                }
                else {
                    params.fragment.handler.post(new LatestVersionToast(this));
                }
            }
        }
    }

    @Override
    public void onResponse(NetworkException ne) {
        params.fragment.handler.post(new ResultMessageToast(this, ne));
    }

    @Override
    public void onFailure(String message) {
        params.fragment.handler.post(new MessageToast(this, message));
    }
}
