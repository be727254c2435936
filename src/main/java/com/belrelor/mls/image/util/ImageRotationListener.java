/*
 * Image loader listener that swaps an upright copy of a loaded local picture into its ImageView.
 */
package com.belrelor.mls.image.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Turns a loaded "file://" picture upright by its EXIF orientation, as ImageUtil decodes it.
 */
public class ImageRotationListener extends SimpleImageLoadingListener {

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (imageUri == null || !imageUri.startsWith("file://") || !(view instanceof ImageView)) {
            return;
        }
        Bitmap upright = ImageUtil.rotateByExif(imageUri.substring("file://".length()), loadedImage);
        // The same instance means no turn was needed, so the view keeps what the loader set.
        if (upright != loadedImage) {
            ((ImageView) view).setImageBitmap(upright);
        }
    }
}
