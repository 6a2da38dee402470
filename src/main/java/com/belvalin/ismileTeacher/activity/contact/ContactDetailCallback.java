/*
 * Handles the network reply for a contact-detail request started by
 * ContactsDetailActivity.ContactLoadTask. Every outcome dismisses the task's progress dialog
 * first. Only a packet whose code is "200" is parsed with the activity's Gson into an
 * AccountDetailResult and handed to ContactDetailUpdater on the UI thread.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AccountDetailResult;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;

class ContactDetailCallback implements RequestCallback {
	
	final ContactsDetailActivity.ContactLoadTask owner;

	ContactDetailCallback(ContactsDetailActivity.ContactLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(String res) {
		owner.progressDialog.dismiss();

		PacketJson result = new PacketJson(res);

		// Any other code is dropped without a message, so the screen keeps whatever it showed
		// before.
		if (StringHelper.isEqual(result.getCode(), "200")) {
			final AccountDetailResult detail = owner.activity.gson.fromJson(result.getResult(), AccountDetailResult.class);
			
			// runOnUiThread keeps the field writes and showContactDetails on the main thread,
			// whichever thread delivers this callback.
			owner.activity.runOnUiThread(new ContactDetailUpdater(this, detail));
		}
	}

	@Override
	public void onResponse(NetworkException e) {
		owner.progressDialog.dismiss();
	}

	@Override
	public void onFailure(String message) {
		owner.progressDialog.dismiss();
	}
}
