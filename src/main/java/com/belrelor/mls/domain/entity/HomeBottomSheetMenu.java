package com.belrelor.mls.domain.entity;

/**
 * One row of the home bottom sheet. A thumbnail resource id of 0 means none; thumbnailUrl is the
 * fallback.
 */
public class HomeBottomSheetMenu {
    private String title;
    private String desc;
    private int thumbnailResId;
    private String thumbnailUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public int getThumbnailResId() {
        return thumbnailResId;
    }

    public void setThumbnailResId(int thumbnailResId) {
        this.thumbnailResId = thumbnailResId;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
