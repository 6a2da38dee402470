/*
 * Base screen that runs three media flows (gallery pick, photo capture and video recording), each
 * launched with its own request code and routed back through onActivityResult to the abstract
 * callbacks. Subclasses decide through shouldCrop whether images go through a crop step.
 * setCropEnabled chooses between the in-app ImageCropBackActivity and the generic crop intent, and
 * both report back under REQUEST_CROP. captureFile is the state shared between capturePhoto and
 * the result handler, and onSaveInstanceState and onRestoreInstanceState carry it across
 * recreation. A gallery pick arrives either as one Uri or, in multi-select mode, as a list of
 * paths.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.belvalin.foundation_util.helpers.IntentFactory;
import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.foundation_util.helpers.SdCardUtil;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaSupportActivity extends BaseActivity {
    /**
     * Bundle key under which onSaveInstanceState keeps the absolute path of captureFile.
     */
    public static final String CAPTURE_FILE_PATH_KEY = "SAVED_CAPTURE_IMAGE_FILE_PATH";
    public static final String CROP_FILE_PATH_KEY = "SAVED_CROP_IMAGE_FILE_PATH";
    protected static final int REQUEST_CAPTURE = 1;
    protected static final int REQUEST_PICK = 2;
    protected static final int REQUEST_CROP = 3;
    protected static final int REQUEST_VIDEO = 4;

    /**
     * True selects the in-app crop screen and false the crop intent from IntentFactory; it also
     * decides how a REQUEST_CROP result is decoded.
     */
    private boolean cropEnabled = false;
    private boolean multiSelect = false;

    /**
     * Replaced with a new empty list on every setMultiSelect call.
     */
    protected List<CropResultHolder> selectedFiles;
    /**
     * Target file handed to the camera intent; the REQUEST_CAPTURE branch reads the photo from
     * here rather than from the result intent.
     */
    protected File captureFile;
    /**
     * Request code used by recordVideo; its result carries the recorded file path.
     */
    protected static final int REQUEST_RECORD_VIDEO = 45;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so no callback fires for them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Reads captureFile, not the returned intent, so captureFile must be set by
                // capturePhoto or restored from saved state. When shouldCrop() is true both
                // paths crop: in-app with cropEnabled, otherwise through the crop intent.
                case REQUEST_CAPTURE:
                    if (shouldCrop()) {
                        if (cropEnabled) {
                            startCrop(captureFile);
                        } else {
                            startCropFromUri(Uri.fromFile(captureFile));
                        }
                    } else {
                        onFileResult(requestCode, captureFile);
                    }
                    break;
                case REQUEST_PICK:
                    if (shouldCrop()) {
                        if (cropEnabled) {//裁切过程
                            // The in-app cropper needs a file path, so FileUtils first resolves
                            // the picked Uri to one.
                            startCrop(new File(FileUtils.getPathFromUri(context, data.getData())));
                        } else {
                            startCropFromUri(data.getData());
                        }
                    } else if (isMultiSelect()) {
                        // Paths come under the "file_name" extra; a missing or empty list still
                        // produces a call with an empty list, but a result with no extras at all
                        // skips onFilesResult entirely.
                        if (data != null && data.getExtras() != null) {
                            ArrayList<String> filePaths = data.getStringArrayListExtra("file_name");
                            List<File> files = new ArrayList<File>();
                            if (filePaths != null && filePaths.size() > 0) {
                                for (String filePath : filePaths) {
                                    files.add(new File(filePath));
                                }
                            }
                            onFilesResult(requestCode, files);
                        }
                    } else {
                        // For a single pick, the returned Uri is turned into a File before
                        // onFileResult is called.
                        onFileResult(requestCode, new File(FileUtils.getPathFromUri(context, data.getData())));
                    }
                    break;
                case REQUEST_CROP:
                    Bitmap bitmap = null;
                    // The in-app cropper returns encoded image bytes under "bitmap", while the
                    // crop intent returns a Bitmap parcelable under "data"; when the intent route
                    // yields nothing, onBitmapResult receives null.
                    if (cropEnabled) {
                        byte[] imgArray = data.getByteArrayExtra("bitmap");
                        bitmap = BitmapFactory.decodeByteArray(imgArray, 0, imgArray.length);
                    } else {
                        if (data != null && data.getExtras() != null) {
                            bitmap = data.getExtras().getParcelable("data");
                        }
                    }
                    onBitmapResult(requestCode, bitmap);
                    break;
                case REQUEST_RECORD_VIDEO:
                    // The recorder screen reports the saved video under "record_video_name"; no
                    // bitmap comes with it.
                    String videoPath = data.getStringExtra("record_video_name");
                    onExtraResult(requestCode, null, videoPath);
                    break;
                default:
                    break;
            }
        }

    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Asked on each capture and pick result; returning true sends the image through a crop step
     * before any callback fires.
     */
    protected abstract boolean shouldCrop();

    protected abstract void onFileResult(int requestCode, File file);

    protected abstract void onFilesResult(int requestCode, List<File> files);

    protected abstract void onBitmapResult(int requestCode, Bitmap bitmap);

    /**
     * Does nothing by default; subclasses override it to receive recorded video paths.
     */
    protected void onExtraResult(int requestCode, Bitmap bitmap, String videoPath) {
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        // Starts a fresh selection list, dropping anything previously held in selectedFiles.
        selectedFiles = new ArrayList<CropResultHolder>();
    }

    private boolean isMediaDocument(Uri uri) {
        // True only for Uris from the Android media documents provider, whose ids need a
        // MediaStore lookup to become file paths.
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * 启动裁剪页面
     */
    private void startCrop(File imageFile) {
        // ImageCropBackActivity reads the source image path from the "photo_url" extra, and its
        // result returns under REQUEST_CROP.
        Intent intent = new Intent(context, ImageCropBackActivity.class);
        intent.putExtra("photo_url", imageFile.getPath());
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void startCropFromUri(Uri uri) {
        // Media documents are resolved to a plain file path before cropping
        if (isMediaDocument(uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // A media document id has the form type:id. For example, "image:42" splits into type
            // "image" and row id "42", which selects the Images table and the query _id=42.
            String[] split = documentId.split(":");
            String type = split[0];

            Uri contentUri = null;
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            final String selection = "_id=?";
            final String[] selectionArgs = new String[]{split[1]};
            String filePath = queryFilePath(contentUri, selection, selectionArgs);
            // If the lookup finds no path, the original document Uri is passed to the crop intent
            // unchanged.
            if (StringHelper.isNotEmpty(filePath)) {
                uri = Uri.fromFile(new File(filePath));
            }
        }
        try {
            startActivityForResult(IntentFactory.createCropIntent(uri), REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置是否裁剪
     */
    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    /**
     * 根据图片Uri查找其在SD卡中的路径
     */
    public String queryFilePath(Uri uri, String selection, String[] selectionArgs) {
        // Reads the DATA column of the first matching row. It returns null when the resolver gives
        // no cursor or no row matches, and the finally block closes the cursor on every path.
        Cursor cursor = null;
        String filePath = null;
        String[] projection = {MediaStore.MediaColumns.DATA};
        try {
            cursor = getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Throws if the provider has no DATA column; the finally block still closes the
            // cursor.
            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
            filePath = cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    public void pickFromGallery() {
        try {
            // Launch failures, such as no app handling the gallery intent, are only logged.
            startActivityForResult(IntentFactory.createGalleryIntent(), REQUEST_PICK);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void capturePhoto() {
        lockPortrait();
        // The file is created before the intent is sent, so the camera writes into it and the
        // REQUEST_CAPTURE branch can read it back.
        captureFile = SdCardUtil.createCameraFile();
        startActivityForResult(IntentFactory.createCaptureIntent(captureFile), REQUEST_CAPTURE);
    }

    public void recordVideo() {
        Intent intent = new Intent(context, VideoRecordingScreenActivity.class);
        startActivityForResult(intent, REQUEST_RECORD_VIDEO);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the pending capture path so that a recreated activity can still handle the
        // REQUEST_CAPTURE result.
        if (captureFile != null) {
            outState.putString(CAPTURE_FILE_PATH_KEY, captureFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String captureFilePath = savedInstanceState.getString(CAPTURE_FILE_PATH_KEY);
        // captureFile is restored only from a non-empty saved path; otherwise its current value is
        // kept.
        if (StringHelper.isNotEmpty(captureFilePath)) {
            captureFile = new File(captureFilePath);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
