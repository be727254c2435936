package com.belrelor.mls.image.model;

import android.graphics.Bitmap;

import net.xenix.lib.photo.filters.Filter;

/**
 * One entry of the filter strip: its name, the picture it shows and the filter it applies. The
 * filter starts empty, which leaves a picture as it is.
 */
public class ThumbnailItem {
    public String name;
    public Bitmap image;
    public Filter filter = new Filter();
    private boolean selected;

    public ThumbnailItem(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
