/*
 * Pairs a category id with its code name, two String fields that are each read and written through
 * a plain getter and setter.
 */
package com.belrelor.mls.api.model;

public class CateCode {
    private String cateId;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getCodeNm() {
        return codeNm;
    }

    public void setCodeNm(String codeNm) {
        this.codeNm = codeNm;
    }

    private String codeNm;

}
