/*
 * Cancellation signal for image uploads that always returns false, so no upload is ever cancelled
 * through it.
 */
package com.belvalin.ismileTeacher.service;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancelCheck implements UpCancellationSignal {
	private final ActionService service;

	UploadCancelCheck(ActionService service) {
		this.service = service;
	}

	@Override
	public boolean isCancelled() {
		return false;
	}
}
