/*
 * Round-trips a QR code. CreateQRImage encodes a string that mixes Chinese and ASCII into a
 * 240-pixel bitmap, and decode reads it back through the ZXing reader; getting the same text back
 * shows that the width and the non-ASCII text both survive.
 */
package com.belvalin.foundation_ui.zxing;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateQRImageTest {

    @Test
    public void theQrBitmapDecodesBackToItsText() throws Exception {
        String text = "课程 8f3a-42";
        Bitmap bitmap = new CreateQRImage().createQRImage(text, 240, 240);

        assertEquals(240, bitmap.getWidth());
        assertEquals(text, decode(bitmap));
    }

    /** The text a QR code bitmap holds, as a scanner reads it. */
    public static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // The reader throws if it finds no code, which fails the test.
        return new QRCodeReader().decode(image).getText();
    }
}
