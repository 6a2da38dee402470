/*
 * Starts a fresh page-1 search with the current text when the keyboard's search action fires; any
 * other action does nothing.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ContactsSearchListener implements TextView.OnEditorActionListener {
	
	final ContactsFragment fragment;

	ContactsSearchListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.pageIndex = 1;
			fragment.loadContacts(true);
			// Returning false leaves the action unconsumed, so the editor's default handling still
			// runs.
			return false;
		}
		return false;
	}
	
}
