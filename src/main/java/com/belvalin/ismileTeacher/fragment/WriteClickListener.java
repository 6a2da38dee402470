/*
 * Opens WriteCircleActivity from the feed header's right icon. Request code 1 is not one of the
 * codes onActivityResult checks, so a reload after writing depends on a result code of 2 or 4.
 */
package com.belvalin.ismileTeacher.fragment;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.circle.WriteCircleActivity;

class WriteClickListener implements View.OnClickListener {
	final CircleFragment fragment;

	WriteClickListener(CircleFragment f) {
		this.fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(fragment.context, WriteCircleActivity.class);
		fragment.startActivityForResult(i, 1);
	}
}
