package com.belrelor.mls.api.model;

/**
 * One launch popup of /get-main-popup-info: the image shown and the URL it opens.
 */
public class LaunchPopupInfo {
    private String imgUrl;
    private String callUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCallUrl() {
        return callUrl;
    }
}
