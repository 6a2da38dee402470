/*
 * Receives the version-check reply for the home screen and parses it through the activity. When
 * the server version is newer, it posts the upgrade dialog; errors are posted as toasts.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.UpgradeItem;

class UpgradeCallback implements RequestCallback {
    final UpgradeCheckTask task;
    UpgradeCallback(UpgradeCheckTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String value) {
        // An empty reply, or one that parseUpgrade turns into null, ends here with no dialog and
        // no toast.
        if(StringHelper.isNotEmpty(value)){
            UpgradeItem item = task.activity.parseUpgrade(value);
            if(item!=null) {
                // Offer the download only when the server version is newer than the installed one.
                if (Integer.parseInt(item.getVersion()) > Integer.parseInt(AppUtils.getVersionCode(task.activity.context))){
                    task.activity.handler.post(new UpgradeDialogRunnable(this, item));
                }
            }
        }
    }

    @Override
    public void onResponse(NetworkException exception) {
        task.activity.handler.post(new UpgradeFailureRunnable(this, exception));
    }

    @Override
    public void onFailure(String message) {
        task.activity.handler.post(new UpgradeMessageRunnable(this, message));
    }
}
