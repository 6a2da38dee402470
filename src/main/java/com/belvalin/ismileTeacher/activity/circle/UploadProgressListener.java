/*
 * Progress handler for the Qiniu uploader; progress() ignores the key and fraction it gets, so no
 * upload progress is shown.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressListener implements UpProgressHandler {
	final WriteCircleActivity activity;

	UploadProgressListener(WriteCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void progress(String s, double v) {
	}
}
