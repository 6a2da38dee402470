/*
 * Stand-in for the Qiniu Android SDK: told how much of a file has been sent (0.0 to 1.0).
 */
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
