/*
 * Background service that publishes a circle post from the data in an incoming intent.
 * onHandleIntent copies the text, the visibility settings and the image paths into fields, then
 * runs SubmitTask inline on the worker thread. With images, it requests an upload token, uploads
 * the images one at a time while collecting each returned key into resources, and then publishes
 * the post with those resources as JSON. Without images, it publishes directly. The callbacks
 * coordinate through the shared token, resources and uploading fields.
 */
package com.belvalin.ismileTeacher.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.google.gson.Gson;
import com.qiniu.android.storage.UploadOptions;
import com.belvalin.foundation_util.helpers.BitmapUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.foundation_util.app.CircleService;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.c.http.SearchHistoryRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActionService extends IntentService {
	protected ResourceApi apiClient;
	private Handler handler;
	private ArrayList<String> imagePaths;
	private String content;
	private String userId;
	private String parentLook;
	// 可见不可见设置
	private String studentLook = "0";
	private String authType = "1";
	private String lookAble = "";
	private String lookUnable = "";
	Gson gson = new Gson();
	ArrayList<ResourceRequest> resources = new ArrayList<ResourceRequest>();
	CircleService actionCache = new SearchHistoryRepository();
	String token;
	/**
	 * Set to true when an upload starts. It is cleared by the upload callback, or when a file
	 * cannot be prepared. It is volatile so that the worker thread's polling sees the callback's
	 * write.
	 */
	volatile boolean uploading = false;

	public ActionService() {
		super("ActionService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
		apiClient = ServiceLocator.getInstance().getResourceApi();
		userId = (String) ServiceLocator.getInstance().getSettings().getAccountSettings().getUserId().get();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			content = intent.getStringExtra("content");
			parentLook = intent.getStringExtra("parent_look");
			// Each extra overwrites its field even when the extra is absent, so the "0", "1" and
			// empty defaults above apply only until the first intent arrives.
			studentLook = intent.getStringExtra("student_look");
			lookAble = intent.getStringExtra("look_able");
			lookUnable = intent.getStringExtra("look_unable");
			authType = intent.getStringExtra("auth_type");
			imagePaths = intent.getStringArrayListExtra("imgs");
			// doInBackground is called directly instead of through execute, so the whole submit
			// runs synchronously on this worker thread.
			new SubmitTask().doInBackground();
		}
	}

	class SubmitTask extends BackgroundTask<String, Void, Boolean> {
		final ActionService service = ActionService.this;

		@Override
		protected Boolean doInBackground(String... params) {
			if (imagePaths != null && imagePaths.size() > 0) {
				apiClient.getPublicToken(new TokenCallback(this));
				// An empty token means nothing is uploaded or published; only a no-op runnable is
				// posted to the handler.
				if (StringHelper.isNotEmpty(token))
					uploadImages();
				else
					handler.post(new NoOpRunnable(this));
			} else
				submitCircle();
			return null;
		}
	}

	private void uploadImages() {
		Iterator<String> iterator = imagePaths.iterator();
		// 逐张上传：上一张完成前不取下一张
		while (iterator.hasNext()) {
			// While an upload is in flight, the loop spins without advancing the iterator, so the
			// next path is taken only after uploading returns to false.
			if (!uploading) {
				File file = new File(iterator.next());
				String fileName = buildFileName(file);
				uploadImage("5", fileName, file);
			}
		}
		// 等待最后一张上传完成
		while (uploading) {
		}
		submitCircle();
	}

	private void submitCircle() {
		String pics = "";
		if (resources.size() > 0) {
			pics = gson.toJson(resources);
		}
		apiClient
				.publishAction(userId, "", content, pics, parentLook, studentLook,
						lookAble,lookUnable , authType, "0", "2", "1",
						new LogResultCallback(this));
	}

	private void uploadImage(String type, String fileName, File file) {
		uploading = true;
		if (StringHelper.isEqual(type, "5"))
			file = BitmapUtils.saveBitmapAsJpeg(
					BitmapFactory.decodeFile(file.getAbsolutePath()), fileName,
					500);

		// A failed conversion clears the flag and returns, so the loop moves on to the next path
		// instead of waiting forever.
		if (file == null) {
			uploading = false;
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("x:foo", "fooval");
		UploadOptions options = new UploadOptions(params, null,
				true, new UploadProgressListener(this),
				new UploadCancelCheck(this));
		apiClient.uploadFileWithOptions(file, fileName, token, new UploadResultCallback(this),
				options);
	}

	protected String buildFileName(File file) {
		String fileName = file.getName();
		// Keeps the extension from the last dot and puts the current time in milliseconds in front
		// of it; for example, photo.png at time 123 becomes 123.png.
		String ext = StringHelper.substring(fileName, fileName.lastIndexOf("."));
		return System.currentTimeMillis() + ext;
	}
}
