/*
 * Holds one school search hit: an int number plus type and name Strings, each set and read
 * unchanged. A number that was never set reads as 0.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 학교검색결과
 */

public class GetSearchSchulResult {
    /**
     * 학교번호
     */
    private int	schulNo;

    /**
     * 학교구분
     */
    private String schulType;

    /**
     * 학교명
     */
    private String schulNm;

    public int getSchulNo() {
        return schulNo;
    }

    public void setSchulNo(int schulNo) {
        this.schulNo = schulNo;
    }

    public String getSchulType() {
        return schulType;
    }

    public void setSchulType(String schulType) {
        this.schulType = schulType;
    }

    public String getSchulNm() {
        return schulNm;
    }

    public void setSchulNm(String schulNm) {
        this.schulNm = schulNm;
    }
}
