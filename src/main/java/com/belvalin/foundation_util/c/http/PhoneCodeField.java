/*
 * Stores a KeyedItem as two string preferences, its title under the phone-code key and its key
 * under the phone-code-time key, and rebuilds it on read; get and set only delegate to
 * readPhoneCode and writePhoneCode. The title and key sides map the other way round from
 * CityCodeField, which keeps the key under its code key.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.AppResources;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.KeyedItem;

class PhoneCodeField implements AppSettings.Preference<KeyedItem> {
    final PhoneCodeGroup group;

    PhoneCodeField(PhoneCodeGroup userSettings) {
        group = userSettings;
    }

    @Override
    public KeyedItem get() {
        return readPhoneCode();
    }

    @Override
    public void set(KeyedItem data) {
        writePhoneCode(data);
    }

    public KeyedItem readPhoneCode() {
        String title = group.owner.stringPrefByKey(AppResources.StringResources.KEY_CACHE_PHONE_CODE).get();
        String key = group.owner.stringPrefByKey(AppResources.StringResources.KEY_CACHE_PHONE_CODE_TIME).get();
        // If either stored string is blank, the pair is treated as absent and null is returned.
        if (StringHelper.isBlank(key)
                || StringHelper.isBlank(title)) {
            return null;
        }
        return new KeyedItem(title, key);
    }

    public void writePhoneCode(KeyedItem item) {
        // A null item writes null to both keys together.
        if (item != null) {
            group.owner.stringPrefByKey(AppResources.StringResources.KEY_CACHE_PHONE_CODE).set(item.title);
            group.owner.stringPrefByKey(AppResources.StringResources.KEY_CACHE_PHONE_CODE_TIME).set(item.key);
        } else {
            group.owner.stringPrefByKey(AppResources.StringResources.KEY_CACHE_PHONE_CODE).set(null);
            group.owner.stringPrefByKey(AppResources.StringResources.KEY_CACHE_PHONE_CODE_TIME).set(null);
        }
    }
}
