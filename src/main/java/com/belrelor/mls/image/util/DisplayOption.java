package com.belrelor.mls.image.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Image loader options for the editor's local pictures. Every edit is written to a new file, so
 * nothing is cached; ImageRotationListener turns the picture upright.
 */
public class DisplayOption {

    public static final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .considerExifParams(false)
            .build();
}
