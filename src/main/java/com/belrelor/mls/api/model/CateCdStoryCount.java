/*
 * Carries one category row made of a category code, its display name, a theme and a count of
 * written entries, each behind a plain getter and setter.
 */
package com.belrelor.mls.api.model;

public class CateCdStoryCount {
    private String sntncCateCd; //카테코리
    private String codeNm; //카테코리 명
    private String qestnThema;  //주제
    /**
     * cnt is an int, so a row with no count reads as 0 and cannot be told apart from a real zero.
     */
    private int cnt; //쓴글의 수

    public String getSntncCateCd() {
        return sntncCateCd;
    }

    public void setSntncCateCd(String sntncCateCd) {
        this.sntncCateCd = sntncCateCd;
    }

    public String getCodeNm() {
        return codeNm;
    }

    public void setCodeNm(String codeNm) {
        this.codeNm = codeNm;
    }

    public String getQestnThema() {
        return qestnThema;
    }

    public void setQestnThema(String qestnThema) {
        this.qestnThema = qestnThema;
    }

    public int getCnt() {
        return cnt;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

}
