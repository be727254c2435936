/*
 * Glide transformation that center-crops a bitmap to the requested size. It cuts the middle window
 * of the source, outWidth by outHeight, and draws it into a pooled ARGB_8888 bitmap of exactly
 * that size.
 */
package com.belrelor.mls.util.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RefitTransformation extends BitmapTransformation {
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int sourceWidth = toTransform.getWidth();
        int sourceHeight = toTransform.getHeight();
        Bitmap retBmp = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(retBmp);
        int marginLeft = (sourceWidth - outWidth) / 2;
        int marginTop = (sourceHeight - outHeight) / 2;
        // The window trims equal margins from each side. For a 201x100 source and a 100x100
        // output, marginLeft is 50 after integer division, so the 101-wide window from 50 to 151
        // is scaled into 100 pixels.
        Rect srcRt = new Rect( marginLeft, marginTop, sourceWidth - marginLeft, sourceHeight - marginTop );
        RectF desRt = new RectF(0.0f, 0.0f, outWidth, outHeight);
        canvas.drawBitmap(toTransform, srcRt, desRt, null);

        return retBmp;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
