package com.belvalin.foundation_util.imagecache.image;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * Where downloaded images are kept on disk.
 */
public class ImageCache {

    /**
     * The image loader's disk cache folder: the one its default configuration writes to.
     */
    public static File getCacheDir(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}
