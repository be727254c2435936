/*
 * Stamps a watermark image onto the bottom-right corner of a bitmap in place. The watermark is
 * scaled to the size given by WatermarkInfo and kept the configured margin away from the right and
 * bottom edges. The caller reads the result from its own bitmap, since call() returns null.
 */
package com.belrelor.mls.domain.executor.callable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.belrelor.mls.domain.entity.WatermarkInfo;
import com.belrelor.mls.util.Log.LogMLS;

import java.util.concurrent.Callable;

public class BitmapWatermarkCallable implements Callable<Void> {

    private static final String TAG = BitmapWatermarkCallable.class.getSimpleName();
    private final Bitmap bitmap;
    private final WatermarkInfo watermarkInfo;

    public BitmapWatermarkCallable(Bitmap bitmap, WatermarkInfo watermarkInfo) {
        this.bitmap = bitmap;
        this.watermarkInfo = watermarkInfo;
    }

    @Override
    public Void call() throws Exception {
        LogMLS.v(TAG, "BitmapWatermarkCallable call");

        int captureWidth = bitmap.getWidth();
        int captureHeight = bitmap.getHeight();
        int watermarkWidth = watermarkInfo.getBitmap().getWidth();
        int watermarkHeight = watermarkInfo.getBitmap().getHeight();

        // The box is placed using the declared watermark size, not the watermark bitmap's own
        // pixel size. For a 1080x1920 capture with a 200x100 size and margin 20, left is 860 and
        // top is 1800, so the box runs to 1060,1900.
        int left = captureWidth - watermarkInfo.getWidth() - watermarkInfo.getMargin();
        int top = captureHeight - watermarkInfo.getHeight() - watermarkInfo.getMargin();

        LogMLS.v(TAG, String.format(" - capture bitmap : %d, %d", captureWidth, captureHeight));
        LogMLS.v(TAG, String.format(" - watermark bitmap: %d, %d", watermarkWidth, watermarkHeight));
        LogMLS.v(TAG, String.format(" - watermark size : %d, %d", watermarkInfo.getWidth(), watermarkInfo.getHeight()));
        LogMLS.v(TAG, String.format(" - left : %d, top : %d", left, top));

        // Drawing goes straight into the passed bitmap, which must be mutable for Canvas to accept
        // it.
        Canvas canvas = new Canvas(bitmap);
        RectF watermarkRect = new RectF(left, top, left + watermarkInfo.getWidth(), top + watermarkInfo.getHeight());
        // A null source rectangle takes the whole watermark bitmap and scales it to fill the box,
        // and a null paint draws with defaults.
        canvas.drawBitmap(watermarkInfo.getBitmap(), null, watermarkRect, null);

        return null;
    }
}
