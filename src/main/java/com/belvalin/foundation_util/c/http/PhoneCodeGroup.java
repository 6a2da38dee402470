/*
 * User settings group whose single preference, getUserProfile, is a PhoneCodeField bound to this
 * group's store; a new field object is created on each call.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.KeyedItem;

class PhoneCodeGroup implements AppSettings.UserSettings {
    final AccountPreferences owner;

    PhoneCodeGroup(AccountPreferences accountPreferences) {
        owner = accountPreferences;
    }

    @Override
    public AppSettings.Preference<KeyedItem> getUserProfile() {
        return new PhoneCodeField(this);
    }
}
