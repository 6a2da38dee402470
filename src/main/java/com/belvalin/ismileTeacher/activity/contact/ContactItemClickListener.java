/*
 * Opens ContactsDetailActivity for the tapped contact row, passing the Contacter under "contact"
 * and "isContact" set to true.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvalin.foundation_util.model.Contacter;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	
	final ContactsFragment fragment;

	ContactItemClickListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View v, int index, long id) {
		final Contacter item = (Contacter) fragment.adapter.getItem(index);
		final Intent data = new Intent(fragment.context, ContactsDetailActivity.class);
		// Putting a Contacter into an Intent extra requires it to be Serializable or Parcelable.
		data.putExtra("contact", item);
		data.putExtra("isContact", true);
		fragment.context.startActivity(data);
	}
}
