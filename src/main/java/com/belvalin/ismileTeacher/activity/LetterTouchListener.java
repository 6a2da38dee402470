/*
 * Scrolls the contact list to the first row for the letter touched on the side index.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.ismileTeacher.view.LetterAlistView;

class LetterTouchListener implements LetterAlistView.OnTouchingLetterChangedListener {

    final ContactsChooseActivity activity;

    LetterTouchListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {

        int position = activity.contactAdapter.findLetterPosition(s.charAt(0));

        // -1 means the adapter has no row for that letter, so the list stays where it is.
        if (position != -1)
            activity.refreshListView.setSelection(position);
    }
}
