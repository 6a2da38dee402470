/*
 * Long setting that keeps a string resource id instead of a key, and resolves the key through the
 * owner's context on every get and set.
 */
package com.belvalin.foundation_util.app;

class LongPreference implements AppSettings.Preference<Long> {

    final PreferenceStore owner;
    final int resId;
    final long defaultValue;

    LongPreference(PreferenceStore owner, int resId, long defaultValue) {
        this.owner = owner;
        this.resId = resId;
        this.defaultValue = defaultValue;
    }

    @Override
    public Long get() {
        // getString throws Resources.NotFoundException if the id names no string resource.
        return owner.prefs.getLong(owner.context.getString(resId), defaultValue);
    }

    @Override
    public void set(Long value) {
        owner.prefs.edit().putLong(owner.context.getString(resId), value).commit();
    }

}
