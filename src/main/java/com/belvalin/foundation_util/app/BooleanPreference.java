/*
 * Boolean setting bound to one key in its owning PreferenceStore's SharedPreferences, with a
 * default for when the key is absent.
 */
package com.belvalin.foundation_util.app;

class BooleanPreference implements AppSettings.Preference<Boolean> {

    final PreferenceStore owner;
    final String key;
    final boolean defaultValue;

    BooleanPreference(PreferenceStore owner, final String key, final boolean defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Boolean get() {
        return owner.prefs.getBoolean(key, defaultValue);
    }

    @Override
    public void set(Boolean value) {
        // commit writes synchronously and its result is dropped; a null value throws
        // NullPointerException when unboxed.
        owner.prefs.edit().putBoolean(key, value).commit();
    }

}
