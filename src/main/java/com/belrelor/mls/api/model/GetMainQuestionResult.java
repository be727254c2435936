/*
 * Holds one main-question record as plain mutable fields: each setter stores its argument
 * unchanged and the matching getter returns it, with no validation, copying or derived values. The
 * numbers are primitive ints and the remaining values are Strings, so nothing must be set before
 * reading, and a field never set reads as 0 or null.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 메인 질문 조회결과
 */

public class GetMainQuestionResult {
    /**
     * 질문번호
     */
    private int qestnNo;

    /**
     * 질문테마번호
     */
    private int	themaNo;

    /**
     * 질문내용
     */
    private String qestn;

    /**
     * 노출질문내용
     */
    private String expsrQestn;

    /**
     * 질문이미지파일명
     */
    private String qestnImgFilenm;

    /**
     * 팝업노출순서
     */
    private int	popupExpsrOrdr;

    /**
     * 기대답변
     */
    private String expectAnswer;

    /**
     * 타임캡슐 코드
     */
    private String timeCapsuleCd;

    /**
     * The number fields are primitive ints, so a record whose qestnNo was never set reports 0,
     * which cannot be told apart from a real 0.
     */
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
    public String getQestnImgFilenm() {
        return qestnImgFilenm;
    }
    public void setQestnImgFilenm(String qestnImgFilenm) {
        this.qestnImgFilenm = qestnImgFilenm;
    }
    public int getPopupExpsrOrdr() {
        return popupExpsrOrdr;
    }
    public void setPopupExpsrOrdr(int popupExpsrOrdr) {
        this.popupExpsrOrdr = popupExpsrOrdr;
    }
    public String getExpectAnswer() {
        return expectAnswer;
    }
    public void setExpectAnswer(String expectAnswer) {
        this.expectAnswer = expectAnswer;
    }

    /**
     * timeCapsuleCd stays null until setTimeCapsuleCd is called, because no default code is
     * supplied here.
     */
    public String getTimeCapsuleCd() {
        return timeCapsuleCd;
    }

    public void setTimeCapsuleCd(String timeCapsuleCd) {
        this.timeCapsuleCd = timeCapsuleCd;
    }
}
