/*
 * Closes BindLoginAccountActivity when the view it is attached to is clicked.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

/**
 * 退出绑定界面
 */

class FinishBindClickListener implements android.view.View.OnClickListener {

	final BindLoginAccountActivity activity;

	FinishBindClickListener(BindLoginAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
