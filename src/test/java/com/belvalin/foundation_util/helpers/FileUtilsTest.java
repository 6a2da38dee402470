/*
 * Checks formatFileSize at its unit boundaries: whole bytes below 1024, then KB, MB and GB with
 * two decimals at 1024 per step; e.g. 1536 = 1.5 × 1024 gives 1.50KB.
 */
package com.belvalin.foundation_util.helpers;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FileUtilsTest {

    @Test
    public void cacheSizeShowsInBytesKilobytesMegabytesOrGigabytes() {
        assertEquals("0B", FileUtils.formatFileSize(0));
        assertEquals("1023B", FileUtils.formatFileSize(1023));
        assertEquals("1.50KB", FileUtils.formatFileSize(1536));
        assertEquals("2.25MB", FileUtils.formatFileSize(2359296));
        assertEquals("1.00GB", FileUtils.formatFileSize(1073741824L));
    }
}
