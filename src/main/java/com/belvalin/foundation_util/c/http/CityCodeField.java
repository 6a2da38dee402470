/*
 * Stores a KeyedItem as two string preferences, its key under the city-code key and its title
 * under the city-name key, and rebuilds it on read. get and set only delegate to readCity and
 * writeCity.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.AppResources;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.KeyedItem;

class CityCodeField implements AppSettings.Preference<KeyedItem> {

    final AccountAccessor accessor;

    CityCodeField(AccountAccessor accountAccessor) {
        accessor = accountAccessor;
    }

    @Override
    public KeyedItem get() {
        return readCity();
    }

    @Override
    public void set(KeyedItem data) {
        writeCity(data);
    }

    public KeyedItem readCity() {
        String key = accessor.owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_CITY_CODE).get();
        String title = accessor.owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_CITY_NAME).get();
        // A half-written pair counts as absent: if either string is blank, the result is null
        // rather than an item with one empty side.
        if (StringHelper.isBlank(key)
                || StringHelper.isBlank(title)) {
            return null;
        }
        // Constructor order is title first, then key.
        return new KeyedItem(title, key);
    }

    public void writeCity(KeyedItem item) {
        // A null item clears both keys, which is how clearAccount removes the pair.
        if (item != null) {
            accessor.owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_CITY_CODE).set(item.key);
            accessor.owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_CITY_NAME).set(item.title);
        } else {
            accessor.owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_CITY_CODE).set(null);
            accessor.owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_CITY_NAME).set(null);
        }
    }

}
