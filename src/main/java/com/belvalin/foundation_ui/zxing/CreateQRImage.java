/*
 * Turns a string into a QR code bitmap with ZXing. The text is encoded into a bit matrix of the
 * requested size, each set module becomes an opaque black pixel and each clear one an opaque white
 * pixel, and the pixel array is copied into a new ARGB_8888 bitmap.
 */
package com.belvalin.foundation_ui.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码
 */
public class CreateQRImage {

    /**
     * A black on white QR code of the text, width by height pixels; null for empty text or text
     * too long to encode.
     */
    public Bitmap createQRImage(String content, int width, int height) {
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // Declares UTF-8 so non-ASCII text, such as Chinese, is encoded as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The array is row-major, so with width 200 the point x=3, y=1 lands at index 203,
                // matching the stride setPixels is given.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
