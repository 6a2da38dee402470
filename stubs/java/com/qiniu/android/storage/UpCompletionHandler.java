/*
 * Stand-in for the Qiniu Android SDK: told the outcome of an upload. response is the server's
 * JSON answer ({"key":...,"hash":...}) on success and null on failure.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
