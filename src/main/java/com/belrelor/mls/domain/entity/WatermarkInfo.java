package com.belrelor.mls.domain.entity;

import android.graphics.Bitmap;

/**
 * The watermark drawn into a capture's bottom-right corner: its image, the size it is drawn at
 * and the margin from the corner, in pixels.
 */
public class WatermarkInfo {
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int margin;

    public WatermarkInfo(Bitmap bitmap, int width, int height, int margin) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.margin = margin;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMargin() {
        return margin;
    }
}
