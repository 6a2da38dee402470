/*
 * Starts two downloads of the same URL to different file names back to back, the second before the
 * first has finished. It checks that each listener is told of its own file, first then second.
 * External storage is reported as mounted, and waitUntil pumps the main looper until both results
 * arrive.
 */
package com.belvalin.foundation_util.download;

import android.os.Environment;

import com.belvalin.ismileTeacher.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class DownloaderTest extends AppTestCase {

    /** Notes "name:file" for each download that this listener is told has finished. */
    private static FileStorage.DownloadListener listener(String name, List<String> done) {
        return new FileStorage.DownloadListener() {
            public void onStart() {}
            public void onProgress(int percent) {}
            // Both success and failure add an entry, so a failed download still ends the wait and
            // shows in the assertion as name:failed.
            public void onSuccess(File file) { done.add(name + ":" + file.getName()); }
            public void onFailure(String fileUrl) { done.add(name + ":failed"); }
            public void onStatus(String tag, int status) {}
            public void onComplete() {}
            public void onCancel(String fileId) {}
        };
    }

    @Test
    public void aDownloadStartedWhileAnotherRunsLeavesTheFirstItsOwnListener() {
        // Reports external storage as mounted before the Downloader is built.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Downloader downloader = new Downloader(RuntimeEnvironment.getApplication(), "files");
        List<String> done = new ArrayList<>();
        downloader.startDownload("http://bucket-two.example/704-1.pdf", "first.pdf", listener("first", done));
        downloader.startDownload("http://bucket-two.example/704-1.pdf", "second.pdf", listener("second", done));
        waitUntil(() -> done.size() == 2);
        assertEquals(Arrays.asList("first:first.pdf", "second:second.pdf"), done);
    }
}
