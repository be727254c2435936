/*
 * Holds one sentence record for the my-story sympathy listing. It carries member and question
 * numbers, kind, category and writing-method codes, the content in two forms, view, like and share
 * counts, an external board code, a status code and a creation date String. Every accessor is a
 * plain store or return with no conversion. The yyyyMMdd date stays a String, so sorting or
 * formatting it is the caller's job.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 오늘의공감 마이스토리조회
 */

public class GetMyStorySympaListResult {
    /**
     * 문장번호
     */
    private int	sntncNo;

    /**
     * 회원번호
     */
    private int	memNo;

    /**
     * 문장종류
     */
    private String sntncKnd;

    /**
     * 질문번호
     */
    private int qestnNo;

    /**
     * 문장카테고리코드
     */
    private String sntncCateCd;

    /**
     * 문장작성방법
     */
    private String sntncWritngMth;

    /**
     * 문장내용
     */
    private String sntncCn;

    /**
     * 문장내용텍스트
     */
    private String sntncCnText;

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
     * 외부게시판코드
     */
    private String othbcEstbsCd;

    /**
     * 작성상태코드
     */
    private String writngSttusCode;

    /**
     * 생성일자(yyyyMMdd)
     */
    private String cretDtChr;

    /**
     * sntncNo and memNo are primitive ints that read as 0 until they are set.
     */
    public int getSntncNo() {
        return sntncNo;
    }
    public void setSntncNo(int sntncNo) {
        this.sntncNo = sntncNo;
    }
    public int getMemNo() {
        return memNo;
    }
    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }
    public String getSntncKnd() {
        return sntncKnd;
    }
    public void setSntncKnd(String sntncKnd) {
        this.sntncKnd = sntncKnd;
    }
    public int getQestnNo() {
        return qestnNo;
    }
    public void setQestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
    }
    public String getSntncCateCd() {
        return sntncCateCd;
    }
    public void setSntncCateCd(String sntncCateCd) {
        this.sntncCateCd = sntncCateCd;
    }
    public String getSntncWritngMth() {
        return sntncWritngMth;
    }
    /**
     * The parameter is named sntncWritngCd, but the value is stored unchanged in sntncWritngMth.
     */
    public void setSntncWritngMth(String sntncWritngCd) {
        this.sntncWritngMth = sntncWritngCd;
    }
    public String getSntncCn() {
        return sntncCn;
    }
    public void setSntncCn(String sntncCn) {
        this.sntncCn = sntncCn;
    }
    /**
     * sntncCnText is kept apart from sntncCn, and this class never derives one from the other, so
     * whoever fills the record must set both.
     */
    public String getSntncCnText() {
        return sntncCnText;
    }

    public void setSntncCnText(String sntncCnText) {
        this.sntncCnText = sntncCnText;
    }
    /**
     * The view, like and share counts are independent ints; none of them is recalculated here.
     */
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

    public String getOthbcEstbsCd() {
        return othbcEstbsCd;
    }

    public void setOthbcEstbsCd(String othbcEstbsCd) {
        this.othbcEstbsCd = othbcEstbsCd;
    }

    public String getWritngSttusCode() {
        return writngSttusCode;
    }

    public void setWritngSttusCode(String writngSttusCode) {
        this.writngSttusCode = writngSttusCode;
    }

    /**
     * Returned exactly as stored; nothing here checks that it follows the yyyyMMdd form.
     */
    public String getCretDtChr() {
        return cretDtChr;
    }

    public void setCretDtChr(String cretDtChr) {
        this.cretDtChr = cretDtChr;
    }
}
