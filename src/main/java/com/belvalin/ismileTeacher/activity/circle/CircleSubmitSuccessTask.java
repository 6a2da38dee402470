/*
 * Runs on the UI thread after a successful publish: it shows the success toast, sets result code 4
 * with an empty intent for the caller, and closes WriteCircleActivity.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.content.Intent;

import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.ismileTeacher.R;

class CircleSubmitSuccessTask implements Runnable {
	final CircleSubmitCallback callback;

	CircleSubmitSuccessTask(CircleSubmitCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		ToastHelper.show(callback.activity, R.string.release_success);
		Intent intent = new Intent();
		callback.activity.setResult(4, intent);
		callback.activity.finish();
	}
}
