/*
 * Turns a captured bitmap into a saved file in three steps: crop with BitmapCropCallable,
 * optionally draw a watermark, then save with BitmapSaveCallable. The helpers report failure by
 * storing the exception in occurredException and returning null. doInBackground therefore checks
 * that field after each step before checking the returned value. Only params[0] is used.
 */
package com.belrelor.mls.domain.executor;

import android.graphics.Bitmap;

import com.belrelor.mls.domain.entity.WatermarkInfo;
import com.belrelor.mls.domain.executor.callable.BitmapCropCallable;
import com.belrelor.mls.domain.executor.callable.BitmapSaveCallable;
import com.belrelor.mls.domain.executor.callable.BitmapWatermarkCallable;

import java.io.File;

public class ImageCaptureCropTask extends CommonAsyncTask<Bitmap, Void, File> {

    private WatermarkInfo watermarkInfo;

    @SuppressWarnings("UnusedReturnValue")
    public ImageCaptureCropTask setWatermarkInfo(WatermarkInfo watermarkInfo) {
        this.watermarkInfo = watermarkInfo;
        return this;
    }

    @Override
    protected File doInBackground(Bitmap... params) {
        if (params.length == 0) {
            occurredException = new IllegalArgumentException("input bitmap is empty");
            return null;
        }

        Bitmap cropSquareResult = cropSquare(params[0]);

        // An exception from cropping takes precedence over the null-result error below.
        if (occurredException != null) {
            return null;
        }

        if (cropSquareResult == null) {
            occurredException = new RuntimeException("cropSquareResult is null");
            return null;
        }

        // Watermark failures are only printed, and the crop is still saved. With no WatermarkInfo
        // set, this step is skipped.
        drawWatermark(cropSquareResult);

        File file = saveBitmap(cropSquareResult);

        if (occurredException != null) {
            return null;
        }

        if (file == null) {
            occurredException = new RuntimeException("file is null");
            return null;
        }

        return file;
    }

    private Bitmap cropSquare(Bitmap bitmap) {
        Bitmap cropSquareResult = null;
        BitmapCropCallable cropSquare = new BitmapCropCallable(bitmap);
        try {
            cropSquareResult = cropSquare.call();
        } catch (Exception e) {
            occurredException = e;
        }
        return cropSquareResult;
    }

    private void drawWatermark(Bitmap bitmap) {
        if (watermarkInfo == null) {
            return;
        }

        BitmapWatermarkCallable bitmapWatermark = new BitmapWatermarkCallable(bitmap, watermarkInfo);
        try {
            // The return value is ignored; the bitmap passed in is what saveBitmap later writes.
            bitmapWatermark.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File saveBitmap(Bitmap bitmap) {
        File file = null;
        BitmapSaveCallable job = new BitmapSaveCallable(bitmap, false);
        try {
            file = job.call();
        } catch (Exception e) {
            occurredException = e;
        }
        return file;
    }
}
