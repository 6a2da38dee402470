/*
 * Returns the activity's current selection to the caller on click: it packs selected under the
 * "classes" extra, reports RESULT_OK, then finishes.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ClassesChooseConfirmListener implements View.OnClickListener {
	
	final ClassesChooseActivity activity;

	ClassesChooseConfirmListener(ClassesChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// The cast requires selected to be Serializable at runtime, or it throws
		// ClassCastException before any result is set.
		data.putExtra("classes", (Serializable) activity.selected);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}

}
