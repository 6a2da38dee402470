/*
 * Applies a fetched ContactItem on the handler's thread by passing its item array to
 * activity.updateContacts; a null array leaves the list as it was.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.model.result.ContactItem;

class ContactsListUpdateRunnable implements Runnable {

    final ContactsFetchCallback owner;
    final ContactItem item;

    ContactsListUpdateRunnable(ContactsFetchCallback owner, ContactItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {

        if (item.getItem_array() != null) {
            owner.owner.activity.updateContacts(item.getItem_array());

        }
    }
}
