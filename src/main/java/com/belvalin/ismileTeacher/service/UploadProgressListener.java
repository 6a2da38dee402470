/*
 * Progress handler passed to each image upload; its progress method ignores the key and percent it
 * receives.
 */
package com.belvalin.ismileTeacher.service;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressListener implements UpProgressHandler {

	private final ActionService service;

	UploadProgressListener(ActionService service) {
		this.service = service;
	}

	@Override
	public void progress(String key, double percent) {

	}
}
