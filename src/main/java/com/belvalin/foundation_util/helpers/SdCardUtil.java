package com.belvalin.foundation_util.helpers;

import android.os.Environment;

import java.io.File;

public class SdCardUtil {

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A new, not yet existing file in the app's media folder for the camera to write a photo to.
     */
    public static File createCameraFile() {
        return new File(FileUtils.getStorageDirectory(), System.currentTimeMillis() + ".jpg");
    }
}
