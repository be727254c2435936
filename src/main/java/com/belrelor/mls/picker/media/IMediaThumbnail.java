/*
 * Declares what a thumbnail source exposes: id, rotation, URI, type.
 */
package com.belrelor.mls.picker.media;

import android.net.Uri;

public interface IMediaThumbnail {
    long getThumbnailId();
    int getRotate();
    Uri getThumbnailPath();
    int getType();
}
