/*
 * Asks the upgrade service for the Android version info in the background, with an UpgradeCallback
 * that reports back to this task's home activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.AsyncTask;

class UpgradeCheckTask extends AsyncTask<Object, Object, Object> {
    final SmileHomeActivity activity;

    UpgradeCheckTask(SmileHomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.upgradeService.getAndroidVersion(new UpgradeCallback(this));
        return null;
    }
}
