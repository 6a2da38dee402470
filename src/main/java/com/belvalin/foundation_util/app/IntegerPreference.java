/*
 * Integer setting on one SharedPreferences key of its owning PreferenceStore; get falls back to
 * the stored default when the key is absent, and set commits synchronously through a fresh editor.
 */
package com.belvalin.foundation_util.app;

class IntegerPreference implements AppSettings.Preference<Integer> {

    final PreferenceStore owner;
    final String key;
    final int defaultValue;

    IntegerPreference(PreferenceStore owner, final String key, final int defaultValue) {
        this.owner = owner;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Integer get() {
        return owner.prefs.getInt(key, defaultValue);
    }

    @Override
    public void set(Integer value) {
        // A null value throws NullPointerException when unboxed for putInt.
        owner.prefs.edit().putInt(key, value).commit();
    }

}
