/*
 * Stores a keyword search reply on the owning fragment as searchResult. The exception and failure
 * paths both store an empty string, so a reader treats empty as no usable reply.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;

class ContactsKeywordCallback implements RequestCallback {
    final ContactsFragment.ContactsLoadTask owner;

    @Override
    public void onSuccess(String result) {
        owner.fragment.searchResult = result;
    }

    @Override
    public void onResponse(NetworkException e) {
        owner.fragment.searchResult = "";
    }

    @Override
    public void onFailure(String error) {
        owner.fragment.searchResult = "";
    }

    ContactsKeywordCallback(ContactsFragment.ContactsLoadTask owner) {
        this.owner = owner;
    }
}
