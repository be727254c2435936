/*
 * Cuts the largest centred square out of a source bitmap and returns it as a new bitmap, logging
 * the sizes and offsets it used.
 */
package com.belrelor.mls.domain.executor.callable;

import android.graphics.Bitmap;

import com.belrelor.mls.util.Log.LogMLS;

import java.util.concurrent.Callable;

public class BitmapCropCallable implements Callable<Bitmap> {

    private static final String TAG = BitmapCropCallable.class.getSimpleName();
    private final Bitmap srcBitmap;

    public BitmapCropCallable(Bitmap bitmap) {
        this.srcBitmap = bitmap;
    }

    @Override
    public Bitmap call() throws Exception {
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        int newEdge = Math.min(width, height);

        // The square's side is the shorter edge, and the excess on the longer axis is split
        // evenly. For 1920x1080 the side is 1080, cropX is (1920-1080)/2 = 420 and cropY is 0.
        // With an odd excess, integer division drops the half pixel, so 1081 over 1080 gives
        // offset 0.
        int cropX = (width - newEdge) / 2;
        int cropY = (height - newEdge) / 2;

        LogMLS.v(TAG, "bitmap crop resize");
        LogMLS.v(TAG, String.format(" - bitmap. width : %d, height : %d", width, height));
        LogMLS.v(TAG, String.format(" - target square : %d", newEdge));
        LogMLS.v(TAG, String.format(" - src crop. x : %d, y : %d", cropX, cropY));
        return Bitmap.createBitmap(srcBitmap, cropX, cropY, newEdge, newEdge);
    }
}
