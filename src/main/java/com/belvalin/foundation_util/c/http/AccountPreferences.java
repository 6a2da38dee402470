/*
 * Application settings store that hands out grouped views (account, device, flags, user) over its
 * own preferences. Each getter creates a new view bound to this store, so views share state only
 * through it, and logout empties the whole store.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.PreferenceStore;

public class AccountPreferences extends PreferenceStore implements AppSettings {

    @Override
    public AccountSettings getAccountSettings() {
        return new AccountAccessor(this);
    }

    @Override
    public DeviceSettings getDeviceSettings() {
        return new StudyFields(this);
    }

    @Override
    public FlagSettings getFlagSettings() {
        return new SettingFields(this);
    }

    @Override
    public UserSettings getUserSettings() {
        return new PhoneCodeGroup(this);
    }

    @Override
    public void logout() {
        // Removes every key, including those that the groups' own clear methods leave in place.
        prefs.edit().clear().commit();
    }

}
