/*
 * Stores an array of longs under one key as a single pipe-joined string, and rebuilds it on read
 * by splitting that text and parsing each piece.
 */
package com.belvalin.foundation_util.app;

import com.belvalin.foundation_util.utils.ArrayUtils;
import com.belvalin.foundation_util.helpers.StringHelper;

import java.util.ArrayList;
import java.util.List;

class LongArrayPreference implements AppSettings.Preference<Long[]> {

    final PreferenceStore owner;
    final String key;

    LongArrayPreference(PreferenceStore owner, final String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Long[] get() {
        // Stays null when the key is missing or its text is empty, so callers get null rather than
        // an empty array.
        Long[] value = null;
        String s = owner.prefs.getString(key, null);
        if (!StringHelper.isEmpty(s)) {
            List<Long> list = new ArrayList<>();
            String[] ss = StringHelper.split(s, PreferenceStore.PIPE_SEPARATOR);
            for (String next : ss) {
                // Pieces such as "3" and "10" become 3 and 10; a piece that isn't a decimal long
                // makes Long.valueOf throw NumberFormatException and fails the whole read.
                long l = Long.valueOf(next);
                list.add(l);
            }
            value = ArrayUtils.toArray(list, Long.class);
        }
        return value;
    }

    @Override
    public void set(Long[] value) {
        owner.prefs.edit().putString(key, StringHelper.join(value, PreferenceStore.PIPE_SEPARATOR)).commit();
    }


}
