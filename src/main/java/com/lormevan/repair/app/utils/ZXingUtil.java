/*
 * Encodes text as a QR code and draws it into an ARGB bitmap, with dark modules in opaque black.
 */
package com.lormevan.repair.app.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;
import java.util.Map;

public class ZXingUtil {
    private static final int BLACK = 0xFF000000;

    public static Bitmap createQRCode(String content, int size) throws WriterException {

        Map<EncodeHintType, Object> hints = new Hashtable<>();
        // UTF-8 lets non-ASCII text such as Chinese be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // Width and height come from the matrix, not from size.
        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        // Entries start at 0, which is fully transparent, so light modules and margins stay
        // see-through.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (bitMatrix.get(x, y)) {
                    // The index is row-major: with width 200, point (3, 2) lands at 403.
                    pixels[y * width + x] = BLACK;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
