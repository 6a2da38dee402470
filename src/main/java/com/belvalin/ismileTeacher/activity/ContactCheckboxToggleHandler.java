/*
 * Toggles one contact row in or out of the activity's shared selectedContacts and swaps the row's
 * checkbox image to match, so the image follows membership.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.ContactsChooseItemView;

class ContactCheckboxToggleHandler implements View.OnClickListener {
    final ContactsChooseActivity.ContactAdapter adapter;
    final Contacter item;
    /**
     * Row whose checkbox image is updated; item and itemView are paired when the listener is
     * created.
     */
    final ContactsChooseItemView itemView;

    ContactCheckboxToggleHandler(ContactsChooseActivity.ContactAdapter adapter, Contacter item, ContactsChooseItemView itemView) {
        this.adapter = adapter;
        this.item = item;

        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {

        // Depends on Contacter equality for contains and remove to find the same entry.
        if (adapter.activity.selectedContacts.contains(item)) {

            adapter.activity.selectedContacts.remove(item);
            itemView.getCheckBox().setImageResource(R.drawable.child_checkbox_uncheck);
        }
        else {

            // Newly selected items join the collection that ConfirmSelectionClickListener later
            // returns.
            adapter.activity.selectedContacts.add(item);
            itemView.getCheckBox().setImageResource(R.drawable.child_checkbox_checked);
        }
    }
}
