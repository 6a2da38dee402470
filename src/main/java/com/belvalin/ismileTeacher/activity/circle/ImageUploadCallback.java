/*
 * Receives the outcome of an image upload for WriteCircleActivity. A non-empty reply is parsed
 * with the activity's Gson into an UploadFileResult. The file key is then turned into an image
 * path on a ResourceRequest, which is appended to the activity's resourceRequests. The activity's
 * uploading flag is cleared on every outcome, and errors also show the publish failure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.foundation_util.model.result.UploadFileResult;

import java.io.File;

class ImageUploadCallback implements RequestCallback {
	final WriteCircleActivity activity;

	ImageUploadCallback(WriteCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		if (StringHelper.isNotEmpty(result)) {
			UploadFileResult uploadFileResult = activity.gson.fromJson(result, UploadFileResult.class);
			final ResourceRequest resourceRequest = new ResourceRequest();
			// The key is joined to the fixed host prefix with File.separator, which is "/" on
			// Android, so a key "a.jpg" becomes prefix + "/a.jpg".
			resourceRequest.setImagePath("http://uploads.example"+ File.separator+uploadFileResult.getKey());
			activity.resourceRequests.add(resourceRequest);
		}
		// Cleared even for an empty reply, which adds no resource, so the activity never stays
		// marked as uploading.
		activity.uploading = false;
	}

	@Override
	public void onResponse(NetworkException networkException) {
		activity.uploading = false;
		activity.showPublishFailure();
	}

	@Override
	public void onFailure(String msg) {
		activity.uploading = false;
		activity.showPublishFailure();
	}
}
