/*
 * Downloads a URL into a file in the storage directory on one background thread and reports
 * progress and outcome to a listener on the handler's thread. Each startDownload overload records
 * the listener and submits a DownloadTask. The task streams the body to its temp name and sends
 * progress, failure or cancel messages to DownloadHandler. On success it sends a message that
 * makes finishDownload rename the temp file to its final name. The downloading flag is written
 * from both the worker thread and the handler thread.
 */
package com.belvalin.foundation_util.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class Downloader extends FileStorage {
    /**
     * These keys must match the string literals that DownloadHandler reads back out of each
     * bundle.
     */
    private static final String PERCENT_KEY = "PERCENT";
    private static final String ID_KEY = "ID";
    private static final String DOWNLOAD_NAME_KEY = "DOWNLOAD_NAME";
    private static final String FILE_STR_KEY = "FILE_STR";
    /**
     * Set by each startDownload, then replaced by DownloadHandler with the listener carried in
     * each message before dispatch.
     */
    DownloadListener listener;
    /**
     * Set true when a task starts running and false when it returns. DownloadHandler also clears
     * it on success, failure and cancel messages.
     */
    boolean downloading = false;
    private ExecutorService executor;
    /**
     * Created in the field initializer, so the Handler binds to the Looper of the thread that
     * constructs the Downloader, and that thread must have one.
     */
    private Handler handler = new DownloadHandler(this);


    public Downloader(Context ct, String applicationCode) {
        // The download directory becomes storage root + "/smile/" + applicationCode, created only
        // if external storage is mounted.
        super(applicationCode);
        this.context = ct;
        // Core pool size one: tasks run one at a time in submit order, so a second download waits
        // behind the first.
        this.executor = new ScheduledThreadPoolExecutor(1);
    }

    /**
     * Final name is fileName + version and the temp name is fileName + ".tem"; for example "app"
     * and "2" download to "app.tem" and are renamed to "app2". The id is put into progress,
     * failure and cancel messages.
     */
    public void startDownload(String url, String fileName, String version, String id, DownloadListener listener) {
        // Each task keeps the listener set here, and its messages hand it back to the handler.
        this.listener = listener;
        executor.submit(new DownloadTask(url, fileName, version, id));
    }

    /**
     * Same naming as the id overload, but messages carry a null id.
     */
    public void startDownload(String url, String fileName, String version, DownloadListener listener) {
        this.listener = listener;
        executor.submit(new DownloadTask(url, fileName, version));
    }

    /**
     * Final name is fileName and the temp name is fileName + ".tem"; for example "a.apk" streams
     * to "a.apk.tem" and is then renamed to "a.apk".
     */
    public void startDownload(String url, String fileName, DownloadListener listener) {
        this.listener = listener;
        executor.submit(new DownloadTask(url, fileName));
    }

    /**
     * With a CancelFlag the temp and final names are equal, so the file is written in place. The
     * flag is polled after each chunk.
     */
    public void startDownload(String url, String fileName, DownloadListener listener, CancelFlag cancel) {
        this.listener = listener;
        executor.submit(new DownloadTask(url, fileName, cancel));
    }


    private Handler getHandler() {
        return handler;
    }

    final void notifyFailed(String id) {
        if (listener != null) {
            listener.onFailure(id);
        }
    }

    final void notifyCancelled(String id) {
        if (listener != null)
            listener.onCancel(id);
    }

    /**
     * Success is judged by whether the target exists after the rename, not by the rename's return
     * value.
     */
    void finishDownload(String fileName, File tempFile) {
        File downloadFile = this.getFile(fileName);
        this.moveFile(tempFile, downloadFile);

        if (downloadFile != null && downloadFile.exists()) {
            listener.onSuccess(downloadFile);
            this.getHandler().post(new EmptyTask(this));
        }
    }

    /**
     * File.renameTo reports failure by returning false rather than throwing.
     */
    public boolean moveFile(File source, File target) {
        return source.renameTo(target);
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * One download job: tempName is the file written while streaming, and fileName is the name
     * handed to finishDownload.
     */
    class DownloadTask implements Runnable {
        private String url;
        private String fileName;
        private String tempName;
        private String id;
        private CancelFlag cancelFlag;
        /**
         * Field initializers run at construction, which happens inside startDownload right after
         * the listener is assigned, so this captures that call's listener.
         */
        private final DownloadListener listener = Downloader.this.listener;

        DownloadTask(String url, String tempName) {
            this.url = url;
            this.fileName = tempName;
            this.tempName = tempName + ".tem";
        }

        /**
         * Here id stays null, so cancel and failure messages carry a null id.
         */
        DownloadTask(String url, String tempName, CancelFlag cancel) {
            this.url = url;
            this.cancelFlag = cancel;
            this.tempName = tempName;
            this.fileName = tempName;
        }

        DownloadTask(String url, String fileName, String version) {
            this.url = url;
            this.fileName = fileName + version;
            this.tempName = fileName + ".tem";
        }

        DownloadTask(String url, String fileName, String version, String id) {
            this.url = url;
            this.fileName = fileName + version;
            this.tempName = fileName + ".tem";
            this.id = id;
        }

        @Override
        public void run() {
            Downloader.this.downloading = true;
            // download returns null after it has already sent a failure or cancel message, so only
            // a non-null file leads to the success message.
            File file = download();

            if (file != null) {
                Message message = new Message();
                message.obj = listener;
                message.what = 1;
                Bundle bundle = new Bundle();
                bundle.putString(DOWNLOAD_NAME_KEY, fileName);
                bundle.putString(FILE_STR_KEY, file.toString());
                message.setData(bundle);

                Downloader.this.getHandler().sendMessage(message);
            }

            // Cleared on the worker thread, possibly before the handler has processed the success
            // message that clears it again.
            Downloader.this.downloading = false;
        }

        private HttpURLConnection openConnection(URL url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            return connection;
        }

        /**
         * 删除下载失败的临时文件
         */
        private void deleteTempFile() {
            File tempFile = Downloader.this.getFile(tempName);
            if (tempFile != null && tempFile.exists()) {
                tempFile.delete();
            }
        }

        private File download() {
            File apkFile = null;
            HttpURLConnection connection = null;
            InputStream is = null;
            FileOutputStream fos = null;

            try {
                URL connectionUrl = new URL(url);
                connection = openConnection(connectionUrl);
                // Connect and read timeouts are both 5000 ms.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();

                int percentBuffer = 0;
                double temp = 0;

                // Only status 200 streams the body. Any other code, such as 404 or 206, sends a
                // failure message (what 2).
                if (connection.getResponseCode() == 200) {
                    int length = connection.getContentLength();
                    is = connection.getInputStream();
                    apkFile = Downloader.this.getFile(tempName);
                    fos = new FileOutputStream(apkFile);
                    int len;
                    byte[] buf = new byte[2048];

                    // read blocks until at least one byte arrives and returns -1 at end of stream,
                    // which ends the loop.
                    while ((len = is.read(buf)) > 0) {
                        fos.write(buf, 0, len);
                        // Checked after each written chunk, so cancellation takes effect within
                        // one 2048-byte read. The temp file is deleted after the cancel message is
                        // queued.
                        if (cancelFlag != null && cancelFlag.getCancelled()) {
                            //取消下载：通知界面并删除临时文件
                            Message message = new Message();
                            message.obj = listener;
                            message.what = 3;
                            Bundle bundle = new Bundle();
                            bundle.putString(ID_KEY, id);
                            message.setData(bundle);
                            Downloader.this.getHandler().sendMessage(message);
                            deleteTempFile();
                            // Returning here still runs the finally block, so the connection and
                            // both streams are closed.
                            return null;
                        }

                        temp += len;
                        // Double division avoids integer truncation: 4096 of 10000 bytes gives
                        // (int) 40.96 = 40. An unknown length of -1 makes percent negative, so no
                        // progress is reported.
                        int percent = (int) (temp / length * 100);
                        // One message per whole-percent increase rather than per 2048-byte chunk.
                        if (percent > percentBuffer) {
                            percentBuffer = percent;
                            Message message = new Message();
                            message.obj = listener;
                            message.what = 0;
                            Bundle bundle = new Bundle();
                            bundle.putInt(PERCENT_KEY, percentBuffer);
                            bundle.putString(ID_KEY, id);
                            message.setData(bundle);
                            Downloader.this.getHandler().sendMessage(message);
                        }
                    }
                } else {
                    Message message = new Message();
                    message.obj = listener;
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString(ID_KEY, id);
                    message.setData(bundle);
                    Downloader.this.getHandler().sendMessage(message);
                    // No output file was opened in this branch, so this only removes a temp file
                    // left from an earlier attempt. Execution falls through to return the
                    // still-null apkFile.
                    deleteTempFile();
                }

            } catch (IOException e) {
                e.printStackTrace();

                Message message = new Message();
                message.obj = listener;
                message.what = 2;
                Bundle bundle = new Bundle();
                bundle.putString(ID_KEY, id);
                message.setData(bundle);
                Downloader.this.getHandler().sendMessage(message);
                deleteTempFile();
                return null;
            } finally {
                // The finally block runs on every exit, including the early cancel and error
                // returns.
                if (connection != null) {
                    connection.disconnect();
                }

                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }

                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }

                }
            }
            // Non-null only when a 200 response was streamed to the end without being cancelled.
            return apkFile;
        }
    }
}
