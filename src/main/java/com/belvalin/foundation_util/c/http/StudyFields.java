/*
 * Device settings group backed by three string preferences in AccountPreferences, one per getter,
 * each addressed by its own study resource key. clearDevice writes null through those same
 * getters, so it clears exactly the keys they read.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.AppResources;
import com.belvalin.foundation_util.app.AppSettings;

class StudyFields implements AppSettings.DeviceSettings {
    final AccountPreferences owner;

    StudyFields(AccountPreferences accountPreferences) {
        owner = accountPreferences;
    }

    @Override
    public AppSettings.Preference<String> getDeviceId() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_STUDY_PATH_ID);
    }

    @Override
    public AppSettings.Preference<String> getDeviceName() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_STUDY_NODE_ID);
    }

    @Override
    public AppSettings.Preference<String> getDeviceModel() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_STUDY_REL_STUDENT_KNOWL_ID);
    }

    @Override
    public void clearDevice() {
        getDeviceId().set(null);
        getDeviceName().set(null);
        getDeviceModel().set(null);
    }
}
