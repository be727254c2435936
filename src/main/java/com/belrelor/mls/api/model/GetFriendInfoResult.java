/*
 * Holds the profile returned for one friend lookup: block and relation numbers, member number,
 * badge and friend counts, request type, nickname, introduction text, image URL and two flags.
 * Each is a private field with a plain getter and setter.
 */
package com.belrelor.mls.api.model;

/**
 * 친구정보 조회 결과
 */

public class GetFriendInfoResult {
    /**
     * intrcpNo and intrcpYn are set independently, and nothing here keeps the number and the flag
     * consistent with each other.
     */
    private int intrcpNo;
    private int memNo;
    private int relateRequstNo;
    /**
     * bdgCo, fredCo and requstTp are ints, so a value that was never set reads as 0 and looks the
     * same as a real zero.
     */
    private int bdgCo;
    private int fredCo;
    private int requstTp;
    private String nickname;
    private String intrcnSntnc;
    private String imgUrl;
    /**
     * selfYn and intrcpYn have no fallback value, so a flag that was never set is returned as null
     * rather than a Y or N value.
     */
    private String selfYn;
    private String intrcpYn;




    public int getIntrcpNo() {
        return intrcpNo;
    }

    public void setIntrcpNo(int intrcpNo) {
        this.intrcpNo = intrcpNo;
    }

    public int getRelateRequstNo() {
        return relateRequstNo;
    }

    public void setRelateRequstNo(int relateRequstNo) {
        this.relateRequstNo = relateRequstNo;
    }

    public int getMemNo() {
        return memNo;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIntrcnSntnc() {
        return intrcnSntnc;
    }

    public void setIntrcnSntnc(String intrcnSntnc) {
        this.intrcnSntnc = intrcnSntnc;
    }

    public int getBdgCo() {
        return bdgCo;
    }

    public void setBdgCo(int bdgCo) {
        this.bdgCo = bdgCo;
    }

    public int getFredCo() {
        return fredCo;
    }

    public void setFredCo(int fredCo) {
        this.fredCo = fredCo;
    }

    public int getRequstTp() {
        return requstTp;
    }

    public void setRequstTp(int requstTp) {
        this.requstTp = requstTp;
    }

    public String getSelfYn() {
        return selfYn;
    }

    public void setSelfYn(String selfYn) {
        this.selfYn = selfYn;
    }

    public String getIntrcpYn() {
        return intrcpYn;
    }

    public void setIntrcpYn(String intrcpYn) {
        this.intrcpYn = intrcpYn;
    }
}
