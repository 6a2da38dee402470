/*
 * Runnable whose run method does nothing; it keeps the Downloader it was built with.
 */
package com.belvalin.foundation_util.download;

class EmptyTask implements Runnable {
    final Downloader downloader;

    EmptyTask(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
    }
}
