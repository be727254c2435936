/*
 * Holds one story row for a list, with fields of the same names as fourteen fields of MyStoryInfo.
 * It carries no answers, report codes, nickname or image strings. Each value is read and written
 * through a plain getter and setter.
 */
package com.belrelor.mls.api.model;

public class MyStoryListItem {
    private String sntncCateCd;     //문장 카테고리 코드
    private String sntncCn;    //문장 내용
    private String sntncCnText;    //문장 내용 RecyclerView에서 쓰일 text형태 본문
    private String othbcEstbsCd;
    private String cretDt;
    /**
     * Counts are ints that read 0 until set, the same as a real zero.
     */
    private int inqireCo;
    private int likeCo;
    private int cnrsCo;    // 공감 수
    private String writngSttusCode;
    private int sntncNo;    // 스토리 아이디
    /**
     * An int here but a String in MyStoryInfo. A value such as 12 has to go through
     * Integer.parseInt or String.valueOf when copied across.
     */
    private int qestnNo;
    private String sntcKnd; // 질문 종류 ex) Q101
    private int memNo;
    private String sntncWritngMth;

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

    public String getSntcKnd() {
        return sntcKnd;
    }

    public void setSntcKnd(String sntcKnd) {
        this.sntcKnd = sntcKnd;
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

    public void setSntncWritngMth(String sntncWritngMth) {
        this.sntncWritngMth = sntncWritngMth;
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

    /**
     * Stored separately from sntncCn, and setSntncCn does not refresh this text. A caller changing
     * the content sets both itself.
     */
    public void setSntncCnText(String sntncCnText) {
        this.sntncCnText = sntncCnText;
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

    public String getCretDt() {
        return cretDt;
    }

    /**
     * cretDt is kept as an unparsed String, so any ordering by it compares text, not time.
     */
    public void setCretDt(String cretDt) {
        this.cretDt = cretDt;
    }
}
