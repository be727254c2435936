package com.belrelor.mls.message.manager;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows remote images through the initialised universal image loader.
 */
public class ImageDisplayManager {

    private static final ImageDisplayManager instance = new ImageDisplayManager();

    public static ImageDisplayManager getInstance() {
        return instance;
    }

    /**
     * Shows url in imageView cut to a circle of size px across, as an avatar.
     */
    public void displayImageLoadRound(String url, ImageView imageView, int size) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(size / 2))
                .build();
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
