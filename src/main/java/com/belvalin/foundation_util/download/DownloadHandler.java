/*
 * Handler that takes messages from download tasks and, on the thread it is bound to, routes them
 * to the Downloader's listener and state. Codes: 0 reports progress, 1 finishes a successful
 * download by renaming the file, 2 reports failure, and 3 reports cancellation. Codes 1, 2 and 3
 * also clear the downloading flag. Any other code changes only the listener.
 */
package com.belvalin.foundation_util.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class DownloadHandler extends Handler {

    DownloadHandler(Downloader downloader) {
        // The no-argument constructor binds to the Looper of the thread that creates the
        // Downloader, so every callback runs on that thread.
        super();
        this.downloader = downloader;
    }

    final Downloader downloader;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The listener of the download that sent this message, not of the latest startDownload.
        downloader.listener = (FileStorage.DownloadListener) msg.obj;

        switch (msg.what) {
            case 0: {

                Bundle bundle = msg.getData();
                int percent = bundle.getInt("PERCENT");
                String id = bundle.getString("ID");

                downloader.listener.onProgress(percent);

            }
            break;
            case 1: {
                //下载成功
                Bundle bundle = msg.getData();
                //下载文件名称
                String fileName = bundle.getString("DOWNLOAD_NAME");
                String fileStr = bundle.getString("FILE_STR");

                File tempFile = new File(fileStr);

                //重命名文件
                downloader.finishDownload(fileName, tempFile);
                downloader.downloading = false;
            }
            break;
            case 2: {

                String id = msg.getData().getString("ID");

                downloader.notifyFailed(id);

                downloader.downloading = false;
            }
            break;
            case 3: {
                String id = msg.getData().getString("ID");

                downloader.notifyCancelled(id);

                downloader.downloading = false;
            }
            break;
            default:
                break;
        }
    }
}
