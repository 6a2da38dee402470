/*
 * Stand-in for the Qiniu Android SDK: polled while a file is sent; true stops the upload.
 */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
