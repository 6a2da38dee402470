/*
 * Cancellation signal passed to the Qiniu uploader for WriteCircleActivity; it keeps the activity
 * reference but never reads it.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancelCheck implements UpCancellationSignal {
	final WriteCircleActivity activity;

	UploadCancelCheck(WriteCircleActivity activity) {
		this.activity = activity;
	}

	// Uploads are never cancelled.
	@Override
	public boolean isCancelled() {
		return false;
	}
}
