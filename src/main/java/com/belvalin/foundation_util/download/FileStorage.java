/*
 * Resolves a download directory under external storage and gives subclasses such as Downloader
 * files inside it. The main constructor always sets storageRoot. Only when storage is mounted and
 * create is true does it set downloadDir to root + "/smile/" + subDir, creating the directory if
 * it is absent. Otherwise downloadDir stays null, and getDownloadPath and getFile are used with
 * that value.
 */
package com.belvalin.foundation_util.download;

import android.content.Context;
import android.os.Environment;

import com.belvalin.foundation_util.helpers.TagLogger;

import java.io.File;

public class FileStorage {
    public static final String TAG = FileStorage.class.getName();
    public static final String APP_SUBDIR = "/smile/";
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * getClass() returns the runtime subclass, so a Downloader logs under its own class.
     */
    protected TagLogger logger = TagLogger.forClass(getClass());

    protected Context context;
    protected File storageRoot;
    private File downloadDir;

    /**
     * Sets only storageRoot and leaves downloadDir null.
     */
    protected FileStorage() {
        this.storageRoot = getExternalStorageDir();
    }

    public interface DownloadListener {
        public void onStart();

        public void onProgress(int percent);

        public void onSuccess(File file);

        public void onFailure(String fileUrl);

        public void onStatus(String tag, int status);

        public void onComplete();

        public void onCancel(String fileId);
    }

    protected FileStorage(String subDir, boolean create) {
        this.storageRoot = getExternalStorageDir();
        // Either an unmounted card or create=false returns early, leaving downloadDir null.
        if (!this.isStorageMounted() || !create) {
            logger.logInfo(TAG, "sdcard not mounted,ignore");
            return;
        }
        try {
            // Example: a root of /sdcard and subDir "abc" give /sdcard/smile/abc.
            downloadDir = new File(storageRoot.getAbsolutePath() + APP_SUBDIR + subDir);
            // mkdirs also creates missing parents. The log fires only when the directory was
            // absent and creation succeeded; a failed mkdirs is not logged.
            if (!downloadDir.exists() && downloadDir.mkdirs()) {
                logger.logInfo(TAG, "create parent path " + downloadDir.getAbsolutePath() + " successful");
            }
        } catch (Exception e) {
            logger.logInfo(TAG, "init StorageWriteSupport error:", e);
        }
    }

    private File getExternalStorageDir() {
        return android.os.Environment.getExternalStorageDirectory();
    }

    protected boolean isStorageMounted() {
        // Only MEDIA_MOUNTED counts, so a read-only mount is treated as not mounted.
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    protected FileStorage(String applicationCode) {
        // Passes create=true, so the directory is made whenever storage is mounted.
        this(applicationCode, true);
    }

    public String getDownloadPath() {
        return downloadDir.getAbsolutePath();
    }

    public File getFile(String actionName) {
        // Builds a File under downloadDir without touching disk, so the file need not exist.
        return new File(downloadDir, actionName);
    }

    protected class StorageException extends RuntimeException {

        private static final long serialVersionUID = -6476414514112045348L;

        public StorageException() {
            super();
        }

        public StorageException(String msg) {
            super(msg);
        }

        public StorageException(String msg, Throwable cause) {
            super(msg, cause);
        }

        public StorageException(Throwable cause) {
            super(cause);
        }

    }
}
