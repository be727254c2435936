package com.belrelor.mls.image.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.belrelor.mls.util.FileUtil;
import com.belrelor.mls.util.Unit;

import java.io.IOException;
import java.util.UUID;

/**
 * Decodes pictures for the editor at a bounded size, turned upright by their EXIF orientation,
 * and writes edited bitmaps to the cache directory.
 */
public class ImageUtil {

    /** Longest side, in px, of a picture that is edited or saved. */
    private static final int LIMIT_SIZE = 1920;
    /** Longest side, in px, of a filter strip picture. */
    private static final int THUMB_SIZE = 200;

    public static float dipTopx(float dp, Context context) {
        return Unit.dp2Px(context, dp);
    }

    public static Bitmap getBitmapLimitScale(String path) {
        return decode(path, LIMIT_SIZE);
    }

    public static Bitmap getBitmapThumbScale(String path) {
        return decode(path, THUMB_SIZE);
    }

    /**
     * Saves bitmap, shrunk to LIMIT_SIZE if larger, as a new JPEG in the cache directory and
     * returns its path, or null when it can't be written.
     */
    public static String getResizeBitmapPath(Context context, Bitmap bitmap) {
        return FileUtil.saveBitmapToJpeg(scaleDown(bitmap, LIMIT_SIZE), context.getCacheDir().getAbsolutePath(),
                "edit_" + UUID.randomUUID(), 100);
    }

    /**
     * Decodes with the largest power-of-two subsampling that keeps the longest side at or above
     * maxSize, then scales down to maxSize exactly. Null when the file can't be decoded.
     */
    private static Bitmap decode(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (longest / (sampleSize * 2) >= maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return rotateByExif(path, scaleDown(bitmap, maxSize));
    }

    private static Bitmap scaleDown(Bitmap bitmap, int maxSize) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * The bitmap turned by the EXIF orientation of the file at path, or the same bitmap when the
     * file has none.
     */
    static Bitmap rotateByExif(String path, Bitmap bitmap) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        return rotate(bitmap, degrees);
    }

    /**
     * The bitmap turned clockwise by degrees, or the same bitmap for 0.
     */
    public static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
