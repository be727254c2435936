/*
 * Holds acquisition data for one badge: its type code and type name, badge name, an obtained flag,
 * image URL and three message texts, all Strings behind plain accessors.
 */
package com.belrelor.mls.api.model;

/**
 * 뱃지 획득 정보
 */

public class GetBadgeObtain {
    private String bdgType;
    private String bdgTypeNm;
    private String bdgNm;
    /**
     * The field starts with a capital O, but its accessors are getObtainYn and setObtainYn, so
     * bean introspection, which works from accessor names, sees the property as obtainYn.
     */
    private String ObtainYn;
    private String bdgImgUrl;
    /**
     * These three message texts are independent, and nothing in this class picks one of them based
     * on the obtained flag.
     */
    private String bdgObtainBeforeWords;
    private String bdgObtainWords;
    private String bdgWords;



    public String getBdgTypeNm() {
        return bdgTypeNm;
    }

    public void setBdgTypeNm(String bdgTypeNm) {
        this.bdgTypeNm = bdgTypeNm;
    }

    public String getBdgType() {
        return bdgType;
    }

    public void setBdgType(String bdgType) {
        this.bdgType = bdgType;
    }

    public String getBdgNm() {
        return bdgNm;
    }

    public void setBdgNm(String bdgNm) {
        this.bdgNm = bdgNm;
    }

    public String getObtainYn() {
        return ObtainYn;
    }

    /**
     * No this. prefix is needed because the parameter obtainYn differs in case from the field
     * ObtainYn, so the parameter does not hide the field.
     */
    public void setObtainYn(String obtainYn) {
        ObtainYn = obtainYn;
    }

    public String getBdgImgUrl() {
        return bdgImgUrl;
    }

    public void setBdgImgUrl(String bdgImgUrl) {
        this.bdgImgUrl = bdgImgUrl;
    }

    public String getBdgObtainBeforeWords() {
        return bdgObtainBeforeWords;
    }

    public void setBdgObtainBeforeWords(String bdgObtainBeforeWords) {
        this.bdgObtainBeforeWords = bdgObtainBeforeWords;
    }

    public String getBdgObtainWords() {
        return bdgObtainWords;
    }

    public void setBdgObtainWords(String bdgObtainWords) {
        this.bdgObtainWords = bdgObtainWords;
    }

    public String getBdgWords() {
        return bdgWords;
    }

    public void setBdgWords(String bdgWords) {
        this.bdgWords = bdgWords;
    }
}
