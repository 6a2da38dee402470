/*
 * Stand-in for the Qiniu Android SDK (its upload goes only to Qiniu's cloud): the outcome of one
 * upload, handed to UpCompletionHandler.complete.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    /** No answer was received (I/O failure). */
    public static final int NetworkError = -1;
    /** The upload was cancelled through UpCancellationSignal. */
    public static final int Cancelled = -2;

    /** The HTTP status, or NetworkError / Cancelled. */
    public final int statusCode;
    /** The error text of a failed upload, null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
