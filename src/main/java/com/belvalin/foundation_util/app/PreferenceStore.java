/*
 * Base class that hands out typed Preference objects over one SharedPreferences. Each factory
 * turns a string resource id, resolved through the context, or a raw key into the Preference class
 * for that type and fills in a default. The Preference keeps a reference back to this store and
 * reads prefs on each access. No code here assigns prefs, so it must be filled through its Inject
 * annotation before any get or set.
 */
package com.belvalin.foundation_util.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvalin.foundation_util.core.inject.Inject;

/**
 * 管理APP设置项的基类 用SharedPreferences实现
 */
public class PreferenceStore {

    /**
     * Joins and splits the values of the array preferences, so it is part of the stored format for
     * those keys.
     */
    public static final String PIPE_SEPARATOR = "|";
    public static final String COMMA_SEPARATOR = ",";

    @Inject
    protected SharedPreferences prefs;
    /**
     * Resolved when the instance is built, so ServiceLocator.init must already have run; before
     * that the locator's container is null.
     */
    protected Context context = ServiceLocator.getInstance().getContext();

    public AppSettings.Preference<Boolean> booleanPref(int resId) {
        // Defaults are false for booleans, empty for strings and zero for ints; the array
        // preferences take no default and read as null when unset.
        return booleanPrefByKeyWithDefault(context.getString(resId), false);
    }

    public AppSettings.Preference<Boolean> booleanPrefWithDefault(int resId, boolean defaultValue) {
        return booleanPrefByKeyWithDefault(context.getString(resId), defaultValue);
    }

    public AppSettings.Preference<Boolean> booleanPrefByKey(String key) {
        return booleanPrefByKeyWithDefault(key, false);
    }

    public AppSettings.Preference<Boolean> booleanPrefByKeyWithDefault(final String key, final boolean defaultValue) {
        return new BooleanPreference(this, key, defaultValue);
    }

    /**
     * The only factory that passes the resource id itself; LongPreference resolves it to a key on
     * each access rather than here.
     */
    protected AppSettings.Preference<Long> longPref(int resId, long defaultValue) {
        return new LongPreference(this, resId, defaultValue);
    }

    public AppSettings.Preference<String> stringPref(int resId) {
        return stringPrefByKeyWithDefault(context.getString(resId), "");
    }

    public AppSettings.Preference<String> stringPrefByKey(String key) {
        return stringPrefByKeyWithDefault(key, "");
    }

    protected AppSettings.Preference<String> stringPrefByKeyWithDefault(final String key, final String defaultValue) {
        return new StringPreference(this, key, defaultValue);
    }

    protected AppSettings.Preference<Integer> intPref(int resId) {
        return intPrefByKeyWithDefault(context.getString(resId), 0);
    }

    protected AppSettings.Preference<Integer> intPrefWithDefault(int resId, int defaultValue) {
        return intPrefByKeyWithDefault(context.getString(resId), defaultValue);
    }

    protected AppSettings.Preference<Integer> intPrefByKeyWithDefault(final String key, final int defaultValue) {
        return new IntegerPreference(this, key, defaultValue);
    }

    protected AppSettings.Preference<Long[]> longArrayPref(int resId) {
        return longArrayPrefByKey(context.getString(resId));
    }

    protected AppSettings.Preference<Long[]> longArrayPrefByKey(final String key) {
        return new LongArrayPreference(this, key);
    }

    protected AppSettings.Preference<String[]> stringArrayPref(int resId) {
        return stringArrayPrefByKey(context.getString(resId));
    }

    protected AppSettings.Preference<String[]> stringArrayPrefByKey(final String key) {
        return new StringArrayPreference(this, key);
    }

}
