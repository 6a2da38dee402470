/*
 * Closes the parent-call dialog; CallToParentFragment attaches it to its cancel button.
 */
package com.belvalin.ismileTeacher.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final CallToParentFragment fragment;

	DismissClickListener(CallToParentFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
	}
}
