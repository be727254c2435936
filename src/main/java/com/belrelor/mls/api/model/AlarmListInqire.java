/*
 * Holds one entry of a member's push alarm list as a mutable bean. Each of its nine private fields
 * is read and written only through its own getter and setter, with no checks, defaults or
 * conversions.
 */
package com.belrelor.mls.api.model;

/**
 * Only the implicit no-argument constructor exists, so a new instance has pushNo and memNo at 0
 * and every String field null until the matching setter runs.
 */
public class AlarmListInqire {
    /** 푸시일련번호 */
    private int pushNo;
    /** 회원 고유번호 */
    private int memNo;
    /** 제목 */
    private String title;
    /** 메시지 내용  */
    private String message;
    /** 연결코드 */
    private String callTypeCd;
    /** 오픈URL */
    private String callUrl;
    /** 읽음여부 */
    private String readYn;
    /** 푸시일시 */
    private String pushDt;
    /** 메세지코드 */
    private String pmsYn;

    public int getPushNo() {
        return pushNo;
    }

    /**
     * Stores the argument as pushNo unchanged; only the parameter name differs from the field.
     */
    public void setPushNo(int number) {
        this.pushNo = number;
    }

    public int getMemNo() {
        return memNo;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCallTypeCd() {
        return callTypeCd;
    }

    public void setCallTypeCd(String callTypeCd) {
        this.callTypeCd = callTypeCd;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    /**
     * readYn is returned exactly as stored, with no fallback value, so an entry whose flag was
     * never set yields null.
     */
    public String getReadYn() {
        return readYn;
    }

    public void setReadYn(String readYn) {
        this.readYn = readYn;
    }

    /**
     * pushDt is kept as a String, so its format is whatever the setter received; nothing here
     * parses or validates it.
     */
    public String getPushDt() {
        return pushDt;
    }

    public void setPushDt(String pushDt) {
        this.pushDt = pushDt;
    }

    public String getPmsYn() {
        return pmsYn;
    }

    public void setPmsYn(String pmsYn) {
        this.pmsYn = pmsYn;
    }
}
