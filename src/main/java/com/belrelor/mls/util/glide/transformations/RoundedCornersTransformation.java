/*
 * A Glide bitmap transformation that paints the source, through a shader, into a same-sized
 * ARGB_8888 bitmap from Glide's pool, but only inside a rounded rectangle inset by margin. Only
 * the corners that the CornerType flags mark get the radius; the others stay square. equals,
 * hashCode and updateDiskCacheKey all build on radius, margin and cornerType, so Glide treats
 * instances with equal values as the same transformation.
 */
package com.belrelor.mls.util.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners that cornerType names with the given radius in px, drawing the image inset
 * by margin px on every side; the rest stays transparent.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Prefixed to the hash and cache-key string, so this class's keys stay apart from another
     * transformation's that has the same numbers.
     */
    private static final String ID = "com.belrelor.mls.util.glide.transformations.RoundedCornersTransformation";

    /**
     * Which corners are rounded, clockwise from the top left.
     */
    public enum CornerType {
        /**
         * Rounds the top left and bottom left corners, the two corners on the left edge.
         */
        LEFT(true, false, false, true);

        private final boolean[] rounded;

        CornerType(boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {
            rounded = new boolean[]{topLeft, topRight, bottomRight, bottomLeft};
        }
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not read; the result keeps the source's size.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        // Path.addRoundRect takes an x and a y radius for each corner.
        float[] radii = new float[8];
        // Corner i fills radii[2i] and radii[2i+1], the order addRoundRect expects. For LEFT with
        // radius 12, radii becomes {12,12,0,0,0,0,12,12}.
        for (int corner = 0; corner < 4; corner++) {
            if (cornerType.rounded[corner]) {
                radii[corner * 2] = radius;
                radii[corner * 2 + 1] = radius;
            }
        }
        Path path = new Path();
        // With margin 4 on a 100 x 60 source, the shape spans x 4..96 and y 4..56.
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps each source pixel to the same position in the output, so the path cuts
        // out the image without scaling it.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk cache key, so instances that are equal also hash
        // alike.
        return (ID + radius + "," + margin + "," + cornerType).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The UTF-8 bytes of that string feed the digest, so changing its format changes every
        // cached key.
        messageDigest.update((ID + radius + "," + margin + "," + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
