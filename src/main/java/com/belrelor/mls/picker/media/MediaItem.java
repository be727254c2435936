package com.belrelor.mls.picker.media;

/**
 * One picture or video: its file path and size in bytes besides the common data.
 */
public class MediaItem extends BaseMediaData {
    private String mPath;
    private long mSize;

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setSize(long size) {
        mSize = size;
    }
}
