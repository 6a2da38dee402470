/*
 * Groups four boolean flag preferences, each read through booleanPrefByKeyWithDefault with a
 * default of true. Because the default applies whenever a key is absent, every flag reads true
 * before anything is written and again after logout clears the store, until false is written.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.AppResources;
import com.belvalin.foundation_util.app.AppSettings;

class SettingFields implements AppSettings.FlagSettings {

    final AccountPreferences owner;

    SettingFields(AccountPreferences pref) {
        owner = pref;
    }

    @Override
    public AppSettings.Preference<Boolean> isLoggedIn() {
        return owner.booleanPrefByKeyWithDefault(AppResources.StringResources.KEY_SETTING_RESOURCES, true);
    }

    @Override
    public AppSettings.Preference<Boolean> isFirstLaunch() {
        return owner.booleanPrefByKeyWithDefault(AppResources.StringResources.KEY_SETTING_ERROR, true);
    }

    @Override
    public AppSettings.Preference<Boolean> isNotificationsEnabled() {
        return owner.booleanPrefByKeyWithDefault(AppResources.StringResources.KEY_SETTING_NOTES, true);
    }

    @Override
    public AppSettings.Preference<Boolean> isSoundEnabled() {
        return owner.booleanPrefByKeyWithDefault(AppResources.StringResources.KEY_SETTING_EXERCISE, true);
    }
}
