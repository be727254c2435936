/*
 * Turns text into a barcode bitmap: zxing encodes it into a module matrix, which is copied pixel
 * by pixel into an int array and then into an ARGB_8888 bitmap.
 */
package com.belrelor.mls.util.zxing;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Draws barcodes with zxing.
 */
public class ZxingUtil {

    /**
     * Encodes contents in the given format into a black on white bitmap of width x height px.
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, width, height);
        // The bitmap takes the matrix's own dimensions, which come from the writer and need not
        // equal the requested size.
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            for (int x = 0; x < matrixWidth; x++) {
                // Row-major index: pixel (x, y) of a 300-wide matrix lands at y*300 + x, the
                // layout that setPixels reads with stride matrixWidth.
                pixels[y * matrixWidth + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }
}
