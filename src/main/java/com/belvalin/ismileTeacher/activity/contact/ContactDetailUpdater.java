/*
 * Acts as the Runnable that ContactDetailCallback posts after a successful detail fetch, and
 * reaches the activity through callback.owner.activity.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.belvalin.foundation_util.model.result.AccountDetailResult;
import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * Copies the fetched detail into the activity's fields on the UI thread, then calls
 * showContactDetails.
 */
class ContactDetailUpdater implements Runnable {
	
	final ContactDetailCallback callback;
	final AccountDetailResult detail;

	ContactDetailUpdater(ContactDetailCallback callback,
			AccountDetailResult detail) {
		this.callback = callback;
		this.detail = detail;
	}

	@Override
	public void run() {
		callback.owner.activity.nickname = detail.getNickname();
		callback.owner.activity.telephone = detail.getPhone();
		callback.owner.activity.trueName = detail.getTruename();
		callback.owner.activity.avatarUrl = detail.getUserpic();
		callback.owner.activity.userId = detail.getId();
		// userName prefers the phone and falls back to email; when both are empty it keeps its
		// previous value. For example, an empty phone with an email set gives the email.
		if (StringHelper.isNotEmpty(detail.getPhone())) {
			callback.owner.activity.userName = detail.getPhone();
		} else if (StringHelper.isNotEmpty(detail.getEmail())) {
			callback.owner.activity.userName = detail.getEmail();
		}
		// Runs last so the display reads the fields assigned above.
		callback.owner.activity.showContactDetails();
	}

}
