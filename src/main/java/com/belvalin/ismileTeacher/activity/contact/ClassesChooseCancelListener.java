/*
 * Closes the owning ClassesChooseActivity on click without calling setResult, so no chosen classes
 * are handed back.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.view.View;

class ClassesChooseCancelListener implements View.OnClickListener {
	
	final ClassesChooseActivity activity;

	ClassesChooseCancelListener(ClassesChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
