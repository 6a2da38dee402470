/*
 * Dismisses the upgrade dialog on cancel. When the upgrade item's must field equals "true", it
 * also finishes the home activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.DialogInterface;

import com.belvalin.foundation_util.helpers.StringHelper;

class UpgradeCancelClickListener implements DialogInterface.OnClickListener {
    final UpgradeDialogRunnable parent;

    UpgradeCancelClickListener(UpgradeDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (StringHelper.isEqual(parent.item.getMust(), "true")) {
            parent.callback.task.activity.finish();
        }
    }
}
