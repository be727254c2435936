package com.belrelor.mls.image.manager;

import android.content.Context;

import com.belrelor.mls.image.model.ThumbnailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the entries of the filter strip and renders each one's picture through its filter.
 */
public class ThumbnailsManager {

    private static final List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void addThumb(ThumbnailItem thumbnailItem) {
        thumbs.add(thumbnailItem);
    }

    public static void clearThumbs() {
        thumbs.clear();
    }

    /**
     * Replaces each entry's picture with the filtered one and returns the entries in the order
     * they were added.
     */
    public static List<ThumbnailItem> processThumbs(Context context) {
        List<ThumbnailItem> processed = new ArrayList<>();
        for (ThumbnailItem thumb : thumbs) {
            thumb.image = thumb.filter.processFilter(thumb.image);
            processed.add(thumb);
        }
        return processed;
    }
}
