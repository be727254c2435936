/*
 * Holds an rCd value, the member's own recommend code and a Yn flag for sending a recommendation,
 * all Strings stored and returned unchanged.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 추천인 코드결과
 */

public class GetMyRecomCdResult {
    /**
     * r코드
     */
    private String rCd;

    /**
     * 자신의 추천코드
     */
    private String myRecomCd;

    /**
     * 추천 가능 여부
     */
    private String sendRecomEnableYn;

    /**
     * The accessor names keep a lowercase r after get and set (getrCd), so anything that binds by
     * name must use that spelling.
     */
    public String getrCd() {
        return rCd;
    }

    public void setrCd(String rCd) {
        this.rCd = rCd;
    }

    public String getMyRecomCd() {
        return myRecomCd;
    }

    public void setMyRecomCd(String myRecomCd) {
        this.myRecomCd = myRecomCd;
    }

    public String getSendRecomEnableYn() {
        return sendRecomEnableYn;
    }

    public void setSendRecomEnableYn(String sendRecomEnableYn) {
        this.sendRecomEnableYn = sendRecomEnableYn;
    }
}
