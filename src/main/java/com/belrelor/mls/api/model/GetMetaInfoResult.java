/*
 * Holds phone meta information as plain Strings: a hash key, the newest app version, force-update
 * and popup Yn flags, and several URLs. Setters store their arguments unchanged and getters return
 * them. Nothing is parsed, so comparing app versions or reading a Yn flag is left to callers.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 핸드폰 메타정보 조회결과
 */

public class GetMetaInfoResult {
    /**
     * 해시키
     */
    private String hashKey;

    /**
     * 최신 앱버전
     */
    private String newestAppVer;

    /**
     * 강제 업데이트 여부
     */
    private String forceUdtYn;

    /**
     * 팝업 여부
     */
    private String popupYn;

    /**
     * 공유 이미지 url
     */
    private String shareImageUrl;

    /**
     * inviteImageUrl, lambdaUrl and imageBucketUrl are further URL Strings kept exactly as given
     * and null until filled.
     */
    private String inviteImageUrl;

    private String lambdaUrl;

    private String imageBucketUrl;

    public String getHashKey() {
        return hashKey;
    }
    public void setHashKey(String hashKey) {
        this.hashKey = hashKey;
    }


    public String getNewestAppVer() {
        return newestAppVer;
    }

    public void setNewestAppVer(String newestAppVer) {
        this.newestAppVer = newestAppVer;
    }

    public String getForceUdtYn() {
        return forceUdtYn;
    }

    /**
     * The argument is stored unchanged in forceUdtYn, even though the parameter has a different
     * name.
     */
    public void setForceUdtYn(String force_udt_yn) {
        this.forceUdtYn = force_udt_yn;
    }

    public String getPopupYn() {
        return popupYn;
    }

    public void setPopupYn(String popupYn) {
        this.popupYn = popupYn;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getInviteImageUrl() {
        return inviteImageUrl;
    }

    public void setInviteImageUrl(String inviteImageUrl) {
        this.inviteImageUrl = inviteImageUrl;
    }

    public String getImageBucketUrl() { return imageBucketUrl; }

    public void setLambdaUrl(String lambdaUrl) { this.lambdaUrl = lambdaUrl; }

    public String getLambdaUrl() { return lambdaUrl; }
}
