/*
 * String setting on one SharedPreferences key of its owning PreferenceStore; get returns the
 * default when the key is absent, and set commits synchronously.
 */
package com.belvalin.foundation_util.app;

class StringPreference implements AppSettings.Preference<String> {

    final PreferenceStore owner;
    final String key;
    final String defaultValue;

    StringPreference(PreferenceStore owner, final String key, final String defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public String get() {
        return owner.prefs.getString(key, defaultValue);
    }

    @Override
    public void set(String value) {
        owner.prefs.edit().putString(key, value).commit();
    }

}
