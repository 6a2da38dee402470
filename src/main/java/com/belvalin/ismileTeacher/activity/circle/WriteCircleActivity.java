/*
 * Compose screen for posting a circle entry with text, images and visibility settings. Images come
 * from the gallery or the camera (request codes 13 and 14) and are collected in imagePaths, which
 * the grid adapter shares. Visibility comes from two checkboxes that are never both off, and from
 * results returned by CircleRightActivity and ContacterRightActivity. Sending runs
 * PublishCircleTask. With images, it first fetches a token into uploadResult, uploads the images
 * one at a time under the volatile uploading flag, then calls publishAction; with no images it
 * publishes directly.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.qiniu.android.storage.UploadOptions;
import com.belvalin.foundation_ui.ChoosePhotoView;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_ui.ImageChooseDialog;
import com.belvalin.foundation_ui.dialog.ShowPopWindow;
import com.belvalin.foundation_util.helpers.BitmapUtils;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.helpers.NetworkUtil;
import com.belvalin.foundation_util.helpers.SdCardUtil;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.ResourceRequest;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.CircleTrendAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click, checkbox and image-source listener. onClick and onCheckedChanged
 * therefore dispatch by comparing the event's view with the stored view fields.
 */
public class WriteCircleActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ImageChooseDialog.ImagePathParamListener{

	private GrapeGridview imageGrid;
	private CircleTrendAdapter imageAdapter;
	private ArrayList<String> imagePaths;
	private EditText contentEdit;
	private TextView sendButton;
	private TextView titleText;
	private TextView layoutFlow;
	private CheckBox parentsCheckBox, classmateCheckBox;
	private String parentsAuth = "1"; // 1表示允许家长看，0表示不允许，默认为1
	private String classmateAuth = "1"; // 1表示允许同学看，0表示不允许，默认为1
	/**
	 * Replaced by the auth_type extra of result codes 7 and 9, and reset to "1" by result code 11
	 * when its public flag is true.
	 */
	private String authType = "1";
	private RelativeLayout hasRightLayout;
	private RelativeLayout noRightLayout;
	private ImageView backButton;
	private TextView unlookText;
	private TextView lookText;
	/**
	 * Filled from result code 7's classData extra; until then it is sent to publishAction as an
	 * empty string.
	 */
	private String classData = "";
	private String userId;
	/**
	 * Filled from result code 9's look_unable extra; until then it is empty.
	 */
	private String lookUnable = "";

	/**
	 * Value stored by PublishResultCallback on a 200 reply. It gates image upload in
	 * doInBackground and is passed to each uploadFileWithOptions call.
	 */
	String uploadResult;
	/**
	 * True while one image is being compressed or uploaded. It is volatile so the spin loops in
	 * uploadImages see a change made on another thread.
	 */
	volatile boolean uploading = false;
	/**
	 * Output file for the camera intent. It is set just before each launch and read when request
	 * code 14 returns.
	 */
	File cameraFile;
	Dialog progressDialog;
	/**
	 * When non-empty, gson serializes this list into publishCircle's resources argument; otherwise
	 * an empty string is sent.
	 */
	List<com.belvalin.foundation_util.model.ResourceRequest> resourceRequests = new ArrayList<>();

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.write_circle);
		// 初始化存储接口
		apiClient = ServiceLocator.getInstance().getResourceApi();

		// The user id is read once here and sent with every publishAction call from this screen.
		userId = ServiceLocator.getInstance().getSettings().getAccountSettings().getUserId().get();
		progressDialog = DialogFactory.createProgressDialog(this, getResources().getString(R.string.loading));
		initViews();
		setListeners();
		// Must run after initViews, because that is where imagePaths is created; run earlier, the
		// adapter would get null.
		setupImageAdapter();
	}

	private void setupImageAdapter() {
		
		// The adapter shares the same imagePaths list, so addImagePath only needs
		// notifyDataSetChanged to refresh the grid.
		imageAdapter = new WriteCircleImageAdapter(this, this, imagePaths);
		imageGrid.setAdapter(imageAdapter);
	}

	/**
	 * Shows a popup with only the local photo, take photo and cancel entries, hiding the video
	 * entry, the divider lines and the content view. It is anchored at the bottom of
	 * add_circle_lay, and each entry is wired to a listener that holds the window.
	 */
	private void showChoosePhotoPopup() {
		ChoosePhotoView choosePhotoView = new ChoosePhotoView(this);
		choosePhotoView.getVideoView().setVisibility(View.GONE);
		choosePhotoView.getViewLine().setVisibility(View.GONE);
		choosePhotoView.getTextline().setVisibility(View.GONE);
		choosePhotoView.getContentView().setVisibility(View.GONE);
		final ShowPopWindow menuWindow = new ShowPopWindow(
				WriteCircleActivity.this);
		
		menuWindow.initPopWindow(choosePhotoView, R.style.AnimBtm);
		menuWindow.showAtLocation((View) findViewById(R.id.add_circle_lay),
				Gravity.BOTTOM, 0, 0);
		// On dismiss the window alpha goes back to 1f.
		menuWindow.setOnDismissListener(new WriteCircleDismissListener(this));

		choosePhotoView.getLocalPhoto().setOnClickListener(
				new LocalPhotoClickListener(this, menuWindow));
		choosePhotoView.getTakePhoto().setOnClickListener(
				new TakePhotoClickListener(this, menuWindow));
		choosePhotoView.getCancelView().setOnClickListener(
				new CancelPopupClickListener(this, menuWindow));
		
	}

	private void setListeners() {
		
		parentsCheckBox.setOnCheckedChangeListener(this);
		classmateCheckBox.setOnCheckedChangeListener(this);
		sendButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		hasRightLayout.setOnClickListener(this);
		noRightLayout.setOnClickListener(this);
	}

	private void initViews() {
		imageGrid = (GrapeGridview) findViewById(R.id.write_circle_imgs);
		contentEdit = (EditText) findViewById(R.id.write_circle_edit);
		sendButton = (TextView) findViewById(R.id.write_circle_send);
		layoutFlow = (TextView) findViewById(R.id.layout_flow);
		backButton = (ImageView) findViewById(R.id.back);
		unlookText = (TextView) findViewById(R.id.circle_unlook_tv);
		lookText = (TextView) findViewById(R.id.circle_look_tv);
		hasRightLayout = (RelativeLayout) findViewById(R.id.action_has_right_lay);
		noRightLayout = (RelativeLayout) findViewById(R.id.action_no_right_lay);
		titleText = (TextView) findViewById(R.id.write_circle_title);
		parentsCheckBox = (CheckBox) findViewById(R.id.parents_checked);
		classmateCheckBox = (CheckBox) findViewById(R.id.classmate_checked);

		titleText.setText(R.string.add_circle_title);
		sendButton.setText(R.string.publish_circle);
		
		imagePaths = new ArrayList<String>();
	}

    /**
     * Accepts only an existing regular file and stores its absolute path. A missing file or a
     * directory shows a toast instead.
     */
    private void addImagePath(String path) {
        File imageFile = new File(path);
        if (imageFile.exists()) {
            if(imageFile.isFile()) {
                String savePath = imageFile.getAbsolutePath();
                // The contains check skips duplicates; picking the same picture twice adds it once
                // and the grid stays the same.
                if(imagePaths != null && !imagePaths.contains(savePath)) {
                    imagePaths.add(savePath);
                    imageAdapter.notifyDataSetChanged();
                }
            } else {
                ToastHelper.show(this, getResources().getString(R.string.image_not_show));
            }
        } else {
            ToastHelper.show(this, getResources().getString(R.string.image_not_exist));
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or camera adds nothing; every other result is handled below.
		if (resultCode != RESULT_CANCELED) {
			// Code 13 is the gallery picker; FileUtils converts its Uri to a file path before it
			// is added.
			if (requestCode == 13) {
				if (data != null) {
					Uri uri = data.getData();
					String picturePath = FileUtils.getPathFromUri(this, uri);
					addImagePath(picturePath);
				}
			}else if (requestCode == 14) {
				// camera
				String savePath = cameraFile.getPath();
				// The camera wrote into cameraFile, so that path is used rather than anything in
				// the returned intent.
				if (StringHelper.isNotEmpty(savePath)) {
					addImagePath(savePath);
				}
			} else if (resultCode == 7) {

				// From here on the branches test resultCode rather than requestCode. Code 7
				// supplies classData, auth_type and the text shown in lookText.
				if (data != null) {
					lookText.setTextColor(getResources().getColor(R.color.header_blue_bg));
					classData = data.getStringExtra("classData");
					authType = data.getStringExtra("auth_type");
					lookText.setText(data.getStringExtra("result_data"));
					// After a selection under code 7, the contact screen entry stops responding,
					// and layoutFlow becomes visible.
					noRightLayout.setEnabled(false);
					layoutFlow.setVisibility(View.VISIBLE);
				}
			} else if (resultCode == 9) {
				// Code 9 supplies look_unable, auth_type and the contact names shown in
				// unlookText.
				if (data != null) {

					unlookText.setTextColor(getResources().getColor(R.color.header_blue_bg));
					lookUnable = data.getStringExtra("look_unable");
					authType = data.getStringExtra("auth_type");
					unlookText.setText(data.getStringExtra("contacterList"));
				}

			} else if (resultCode == 11) {
				if (data != null) {
					// Only a true public flag resets authType to "1" and clears lookText.
					// classData and noRightLayout's disabled state stay as they were.
					boolean isPublic = data.getBooleanExtra("public", false);
					if (isPublic) {
						authType = "1";
						lookText.setText("");
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == sendButton) {
			// Sending needs either non-blank text or at least one image; text made only of
			// whitespace counts as empty.
			if (contentEdit.getText().toString().trim().length() == 0 && imagePaths.size() == 0) {
				ToastHelper.show(this, getResources().getString(R.string.action_content_not_null));
			} else {
				// Without a connection only a toast is shown and nothing is sent.
				if (!NetworkUtil.getInstance(this).isConnected()) {
					ToastHelper.show(this, getResources().getString(R.string.net_error));
				} else {
					// The task receives no parameters; all its inputs are read from the activity's
					// fields.
					new PublishCircleTask().execute(new String[0]);
				}
			}
		} else if (v == hasRightLayout) {
			Intent intent = new Intent(WriteCircleActivity.this, CircleRightActivity.class);
			// Opens CircleRightActivity with request code 6.
			startActivityForResult(intent, 6);
		} else if (v == noRightLayout) {
			Intent intent = new Intent(WriteCircleActivity.this, ContacterRightActivity.class);
			// Opens ContacterRightActivity with request code 8.
			startActivityForResult(intent, 8);
		} else if (v == backButton) {
			finish();
		}
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Keeps at least one audience allowed. For example, with classmates off, unchecking
		// parents sets parentsAuth to "0" and re-checks classmates, leaving classmateAuth at "1".
		if (parentsCheckBox == buttonView) {
			if (isChecked) {
				parentsAuth = "1";
			} else {
				parentsAuth = "0";
				if (!classmateCheckBox.isChecked()) {
					// setChecked fires this listener again for the other box, which also sets its
					// auth to "1"; the assignment after it gives the same value.
					classmateCheckBox.setChecked(true);
					classmateAuth = "1";
				}
			}
		} else if (classmateCheckBox == buttonView) {
			if (isChecked) {
				classmateAuth = "1";
			} else {
				classmateAuth = "0";
				if (!parentsCheckBox.isChecked()) {
					parentsCheckBox.setChecked(true);
					parentsAuth = "1";
				}
			}
		}
	}

    @Override
    public void getLocalImage() {
        // Part of ImagePathParamListener. It starts the same gallery launch as
        // LocalPhotoClickListener, but with no popup to dismiss.
        if (SdCardUtil.isSdCardMounted()) {
            // 打开本地相册选择图片
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, 13);
        } else {
            Toast.makeText(WriteCircleActivity.this, "请确认已经插入SD卡",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void getCaptureImage() {
        // 打开本地相机拍摄图片
        cameraFile = SdCardUtil.createCameraFile();
        Intent Camera = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // cameraFile is assigned before the launch, so the code 14 result can find the photo.
        Camera.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(cameraFile));
        startActivityForResult(Camera,
                14);
    }

    /**
     * Shows the progress dialog in onPreExecute, then publishes from doInBackground.
     */
    class PublishCircleTask extends com.belvalin.foundation_util.imagecache.image.BackgroundTask<String, Void, Boolean> {

		/**
		 * Gives PublishResultCallback access to the activity through owner.activity.
		 */
		final WriteCircleActivity activity = WriteCircleActivity.this;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			//初始化发布
			if(imagePaths != null && imagePaths.size()>0) {
                //判断token是否为空
                apiClient.getPublicToken(new PublishResultCallback(this));
                // uploadResult is checked right after getPublicToken returns, so images are
                // uploaded only if a token is already stored by then. If none is stored, nothing
                // is uploaded or published on this path.
                if (StringHelper.isNotEmpty(uploadResult)) {
                    uploadImages();
                }
			}else{
                // With no images, the post goes straight to publishAction.
                publishCircle();
			}
			// The result is null on every path.
			return null;
		}

	}
    private void uploadImages() {
        // Calls uploadImage once per path, with type "5" and a time-based name from
        // uniqueFileName.
        Iterator<String> iterator = imagePaths.iterator();
        while (iterator.hasNext()) {
            // A path is taken only while uploading is false, so each image starts after the
            // previous one clears the flag; otherwise the loop keeps spinning.
            if(!uploading){
                String path = iterator.next();
                File imageFile = new File(path);
                uploadImage("5",uniqueFileName(imageFile),imageFile);
            }
        }
        while (uploading) {//如果上有图片，则阻塞发布动作，待所有图片上传完成后，进行发布操作
        }
        // Runs once the last upload has cleared the flag.
        publishCircle();
    }

    private void publishCircle() {
        String resources = "";
        // Without resource requests the resources argument stays an empty string.
        if(resourceRequests.size()>0){
            resources = gson.toJson(resourceRequests);
        }
        String timeoutAction = "2";
        String timeUnit = "1";
        String oldAction = "0";
        String configResult = "";
        // The text is trimmed, and the audience fields come from the checkboxes and the rights
        // screen results.
        apiClient.publishAction(userId, configResult, contentEdit.getText().toString().trim(), resources,parentsAuth,classmateAuth,classData,lookUnable,authType,oldAction,timeoutAction,timeUnit ,new CircleSubmitCallback(this));
    }

    /**
     * 用户发布时先上传图片
     * true > 图片上传中，阻塞发布
     * false > 上传完成，进行发布
     **/

    private void uploadImage(String type, String name,File file) {
        // The flag is set first, so uploadImages can't start another file while this one is being
        // compressed or uploaded.
        uploading = true;
        File compressImageFile = null;
        if (StringHelper.isEqual(type, "5")) {
            // A file that can't be decoded yields null and is skipped. Types other than "5" never
            // get a compressed file.
            Bitmap image = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (image == null) {//不是图片
                compressImageFile = null;
            } else {//是图片
                compressImageFile = BitmapUtils.saveBitmapAsJpeg(image, name, 500);
            }
        }
        if (compressImageFile == null) {
            // With nothing to upload, the flag is cleared here so uploadImages can move on.
            uploading = false;
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("x:foo", "fooval");
            UploadOptions option = new UploadOptions(params, null, true,
                    new UploadProgressListener(this), new UploadCancelCheck(this));
            // The compressed JPEG is sent under the new name, together with the value that
            // getPublicToken stored in uploadResult.
            apiClient.uploadFileWithOptions(compressImageFile, name, uploadResult, new ImageUploadCallback(this), option);
        }
    }

    /**
     * Closes the progress dialog and posts the failure toast through runOnUiThread.
     */
    final void showPublishFailure() {
        progressDialog.dismiss();
        runOnUiThread(new ReleaseFailedToast(this));
    }

    /**
     * Keeps the extension from the last dot and replaces the base name with the current time in
     * milliseconds. For example, photo.jpg at time 123456 becomes "123456.jpg".
     */
    protected String uniqueFileName(File imageFile) {
        String fileName = imageFile.getName();
        int seq = fileName.lastIndexOf(".");
        String postfix = StringHelper.substring(fileName, seq);
        String name = System.currentTimeMillis() + postfix;
        return name;
    }
}
