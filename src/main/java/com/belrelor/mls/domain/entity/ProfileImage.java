package com.belrelor.mls.domain.entity;

/**
 * Answer of /mod-profl-imgUrl-info: the profile picture now in use.
 */
public class ProfileImage {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
