/*
 * Closes AnthShiminActivity when the view it is attached to is clicked.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

/**
 * 退出
 */
class FinishOnClickListener implements android.view.View.OnClickListener {

	final AnthShiminActivity activity;

	FinishOnClickListener(AnthShiminActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
