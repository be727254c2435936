package com.belrelor.mls.image.manager;

import net.xenix.lib.photo.filters.Filter;

/**
 * Told which filter of the strip was picked, and its position.
 */
public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter, int filterIndex);
}
