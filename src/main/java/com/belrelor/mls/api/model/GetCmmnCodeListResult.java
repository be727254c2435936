package com.belrelor.mls.api.model;

/**
 * 공통코드 조회 결과: one entry of /get-cmmn-Code-list.
 */
public class GetCmmnCodeListResult {
    private String codeId;
    private String codeNm;

    public String getCodeId() {
        return codeId;
    }

    public String getCodeNm() {
        return codeNm;
    }
}
