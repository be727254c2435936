/*
 * Holds the detail of one story sentence: its number, content in two forms, a yyyyMMdd creation
 * date String, an external board code, and view, like and share counts. Each setter stores its
 * argument and each getter returns it unchanged. The date is never parsed and the counts are never
 * recalculated.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 오늘의 스토리 문장상세정보조회
 */

public class GetTodayStoryDetailInqireResult {
    /**
     * 문장번호
     */
    private int	sntncNo;

    /**
     * 문장내용
     */
    private String sntncCn;

    /**
     * 문장내용텍스트
     */
    private String sntncCnText;

    /**
     * 생성일자(yyyyMMdd)
     */
    private String cretDtChr;

    /**
     * 외부게시판코드
     */
    private String othbcEstbsCd;

    /**
     * 조회수
     */
    private int	inqireCo;

    /**
     * 좋아요수
     */
    private int	likeCo;

    /**
     * 공유수
     */
    private int	cnrsCo;

    /**
     * The numeric fields are primitive ints, so any that were never set read as 0.
     */
    public int getSntncNo() {
        return sntncNo;
    }

    public void setSntncNo(int sntncNo) {
        this.sntncNo = sntncNo;
    }

    public String getSntncCn() {
        return sntncCn;
    }

    public void setSntncCn(String sntncCn) {
        this.sntncCn = sntncCn;
    }

    public String getSntncCnText() {
        return sntncCnText;
    }

    public void setSntncCnText(String sntncCnText) {
        this.sntncCnText = sntncCnText;
    }

    /**
     * The date stays a String in the yyyyMMdd form given by the field comment, so comparing or
     * formatting it is left to callers.
     */
    public String getCretDtChr() {
        return cretDtChr;
    }

    public void setCretDtChr(String cretDtChr) {
        this.cretDtChr = cretDtChr;
    }

    public String getOthbcEstbsCd() {
        return othbcEstbsCd;
    }

    public void setOthbcEstbsCd(String othbcEstbsCd) {
        this.othbcEstbsCd = othbcEstbsCd;
    }

    public int getInqireCo() {
        return inqireCo;
    }

    public void setInqireCo(int inqireCo) {
        this.inqireCo = inqireCo;
    }

    public int getLikeCo() {
        return likeCo;
    }

    public void setLikeCo(int likeCo) {
        this.likeCo = likeCo;
    }

    public int getCnrsCo() {
        return cnrsCo;
    }

    public void setCnrsCo(int cnrsCo) {
        this.cnrsCo = cnrsCo;
    }
}
