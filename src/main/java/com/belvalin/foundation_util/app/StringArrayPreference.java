/*
 * String-array setting stored under one key as a single pipe-joined string and split back on read.
 */
package com.belvalin.foundation_util.app;

import com.belvalin.foundation_util.helpers.StringHelper;

class StringArrayPreference implements AppSettings.Preference<String[]> {

    final PreferenceStore owner;
    final String key;

    StringArrayPreference(PreferenceStore owner, final String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public String[] get() {
        String s = owner.prefs.getString(key, null);
        // Missing or empty stored text reads as null, not an empty array.
        return !StringHelper.isEmpty(s)
            ? StringHelper.split(s, PreferenceStore.PIPE_SEPARATOR)
            : null;
    }

    @Override
    public void set(String[] value) {
        owner.prefs.edit().putString(key, StringHelper.join(value, PreferenceStore.PIPE_SEPARATOR)).commit();
    }


}
