/*
 * Carries a single string, imagePresignedUrl, stored and returned unchanged; it is null until set.
 */
package com.belrelor.mls.api.model;

public class ResizeImageData {
    private String imagePresignedUrl;

    public String getImagePresignedUrl() {
        return imagePresignedUrl;
    }

    public void setImagePresignedUrl(String imagePresignedUrl) {
        this.imagePresignedUrl = imagePresignedUrl;
    }
}
