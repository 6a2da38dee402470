/*
 * Runs a BackgroundTask and checks its threads: doInBackground runs off the main thread, and its
 * return value reaches onPostExecute on the main looper's thread.
 */
package com.belvalin.foundation_util.imagecache.image;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    /**
     * Threads the callbacks record, compared with the main looper's thread afterwards.
     */
    private Thread workThread;
    private Thread postThread;
    private String delivered;

    @Test
    public void resultOfBackgroundWorkReachesOnPostExecuteOnTheMainLooper() throws Exception {
        new BackgroundTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                workThread = Thread.currentThread();
                return params[0] + " loaded";
            }

            @Override
            protected void onPostExecute(String result) {
                postThread = Thread.currentThread();
                delivered = result;
            }
        }.execute("page 1");

        // Polls for up to five seconds; each pass idles the main looper so the onPostExecute
        // posted from the worker actually runs.
        long deadline = System.currentTimeMillis() + 5000;
        while (delivered == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("page 1 loaded", delivered);
        assertNotSame(Looper.getMainLooper().getThread(), workThread);
        assertSame(Looper.getMainLooper().getThread(), postThread);
    }
}
