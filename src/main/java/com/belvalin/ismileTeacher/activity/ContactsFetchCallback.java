/*
 * Receives the contact list reply for ContactsChooseActivity.ContactsLoadTask and, only when the
 * code is "200" and the result parses to a non-null ContactItem, posts ContactsListUpdateRunnable
 * to the activity's handler. Other codes, network errors and failures return without any UI
 * change.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.ContactItem;

class ContactsFetchCallback implements RequestCallback {

    final ContactsChooseActivity.ContactsLoadTask owner;

    ContactsFetchCallback(ContactsChooseActivity.ContactsLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {

        final PacketJson packet = new PacketJson(response);

        if (StringHelper.isEqual(packet.getCode(), "200")) {

            final ContactItem contactItem = owner.activity.gson.fromJson(packet.getResult(), ContactItem.class);
            if (contactItem != null) {
                // Posting moves the list update onto the handler's thread rather than this
                // callback's thread.
                owner.activity.handler.post(new ContactsListUpdateRunnable(this, contactItem));
            }
        }
    }

    @Override
    public void onResponse(NetworkException e) {
    }

    @Override
    public void onFailure(String message) {
    }
}
