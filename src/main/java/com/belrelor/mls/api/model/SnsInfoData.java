/*
 * Carries one string, publicImageUrl, stored and returned as given and null until set.
 */
package com.belrelor.mls.api.model;

public class SnsInfoData {
    private String publicImageUrl;

    public String getPublicImageUrl() {
        return publicImageUrl;
    }

    public void setPublicImageUrl(String publicImageUrl) {
        this.publicImageUrl = publicImageUrl;
    }
}
