/*
 * Holds two int identifiers and two question strings, with expsrQestn kept apart from qestn, each
 * through plain accessors and no checks. Unset numbers read as 0 and unset strings as null.
 */
package com.belrelor.mls.domain.entity;

/**
 * Home 메인 정보
 */
public class HomeMainQuestionInfo {

    // 질문 번호
    private int qestnNo;

    // 테마 번호
    private int themaNo;

    // 질문
    private String qestn;

    // 결과 노출 질문
    private String expsrQestn;

    public int getQestnNo() {
        return qestnNo;
    }

    public void setQestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
    }

    public int getThemaNo() {
        return themaNo;
    }

    public void setThemaNo(int themaNo) {
        this.themaNo = themaNo;
    }

    public String getQestn() {
        return qestn;
    }

    public void setQestn(String qestn) {
        this.qestn = qestn;
    }

    public String getExpsrQestn() {
        return expsrQestn;
    }

    public void setExpsrQestn(String expsrQestn) {
        this.expsrQestn = expsrQestn;
    }
}
