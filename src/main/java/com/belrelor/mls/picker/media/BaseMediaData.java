package com.belrelor.mls.picker.media;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * A picker entry read from the MediaStore: its id, name, thumbnail URI, type (1 image, 3 video,
 * 4 camera tile, 5 video camera tile) and named extra values. Entries of the same class with the
 * same id and type are equal.
 */
public class BaseMediaData implements IMediaThumbnail {
    private long mId;
    private String mName;
    private Uri mThumbnailPath;
    private int mType;
    private final Map<String, String> mMeta = new HashMap<>();

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public Uri getThumbnailPath() {
        return mThumbnailPath;
    }

    public void setThumbnailPath(Uri thumbnailPath) {
        mThumbnailPath = thumbnailPath;
    }

    @Override
    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public void addMeta(String key, String value) {
        mMeta.put(key, value);
    }

    public String getMeta(String key) {
        return mMeta.get(key);
    }

    /**
     * The MediaStore id whose thumbnail stands for this entry: the "THUMBNAIL_ID" meta value,
     * else the entry's own id. -1 means none.
     */
    @Override
    public long getThumbnailId() {
        String thumbnailId = mMeta.get("THUMBNAIL_ID");
        return thumbnailId != null ? Long.parseLong(thumbnailId) : mId;
    }

    /**
     * Clockwise degrees from the "ORIENTATION" meta value, 0 when there is none.
     */
    @Override
    public int getRotate() {
        String orientation = mMeta.get("ORIENTATION");
        return orientation != null ? Integer.parseInt(orientation) : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        BaseMediaData other = (BaseMediaData) o;
        return other.mId == mId && other.mType == mType;
    }

    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32)) * 31 + mType;
    }
}
