/*
 * Flips one contact's selection in ContactsChooseActivity.selectedContacts on click and sets the
 * row checkbox to the checked or unchecked drawable to reflect the new state.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.ContactsChooseItemView;

class ContactCheckboxToggleListener implements View.OnClickListener {

    final ContactsChooseActivity.ContactAdapter adapter;
    final Contacter item;
    /**
     * Paired with item at construction; its checkbox image is the one kept in step with
     * membership.
     */
    final ContactsChooseItemView itemView;

    ContactCheckboxToggleListener(ContactsChooseActivity.ContactAdapter adapter, Contacter item, ContactsChooseItemView itemView) {
        this.adapter = adapter;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {

        // Membership uses Contacter equality, so two equal items count as one selection.
        if (adapter.activity.selectedContacts.contains(item)) {

            // Deselecting changes the collection the confirm button sends back, then the icon
            // follows.
            adapter.activity.selectedContacts.remove(item);
            itemView.getCheckBox().setImageResource(R.drawable.child_checkbox_uncheck);
        }
        else {

            adapter.activity.selectedContacts.add(item);
            itemView.getCheckBox().setImageResource(R.drawable.child_checkbox_checked);
        }
    }
}
