/*
 * Exposes the account fields of AccountPreferences as typed preference handles, each looked up by
 * a resource key on the owning store. Every getter builds a fresh handle that holds no state of
 * its own, so all reads and writes go straight to the store. The city pair is handled by
 * CityCodeField, which reaches the store through this accessor, and clearAccount nulls a subset of
 * these handles.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.AppResources;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.KeyedItem;

class AccountAccessor implements AppSettings.AccountSettings {

    /**
     * Store that every handle reads and writes; CityCodeField also reaches the store through this
     * field.
     */
    final AccountPreferences owner;

    AccountAccessor(AccountPreferences pref) {
        owner = pref;
    }

    @Override
    public AppSettings.Preference<String> getToken() {
        // Token and user id are read from the same key, so a write through either handle changes
        // what the other returns.
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_AID);
    }

    @Override
    public AppSettings.Preference<String> getUserId() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_AID);
    }

    @Override
    public AppSettings.Preference<String> getPhone() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_LOGIN_NAME);
    }

    @Override
    public AppSettings.Preference<KeyedItem> getAccountItem() {
        // Returns a new composite handle on each call; its value is spread over two keys, a code
        // and a name, not held under one.
        return new CityCodeField(this);
    }

    @Override
    public AppSettings.Preference<Boolean> isVerified() {
        return owner.booleanPrefByKey(AppResources.StringResources.KEY_ACCOUNT_GUIDE);
    }

    @Override
    public AppSettings.Preference<String> getEmail() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_EDUCATION);
    }

    @Override
    public AppSettings.Preference<String> getGender() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_GENDER);
    }

    @Override
    public AppSettings.Preference<String> getNickname() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_NICKNAME);
    }

    @Override
    public AppSettings.Preference<String> getName() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_NM);
    }

    @Override
    public AppSettings.Preference<String> getAvatarUrl() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_USERPIC);
    }

    @Override
    public AppSettings.Preference<String> getStudentNo() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_STUNO);
    }

    @Override
    public AppSettings.Preference<String> getTrueName() {
        return owner.stringPrefByKey(AppResources.StringResources.KEY_ACCOUNT_TRUENAME);
    }

    @Override
    public AppSettings.Preference<String> getRegion() {
        return null;
    }

    /**
     * Clears only the item pair, token, phone, gender and name keys. The other account keys
     * keep their values until logout clears everything.
     */
    @Override
    public void clearAccount() {
        // Setting the item to null clears both city keys together, through
        // CityCodeField.writeCity.
        getAccountItem().set(null);
        getToken().set(null);
        getPhone().set(null);
        getGender().set(null);
        getName().set(null);
    }

}
