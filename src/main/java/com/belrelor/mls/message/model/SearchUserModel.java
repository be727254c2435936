/*
 * Serializable record for one user search result: memNo, nickname, email, schulNm, imgUrl, brthdy,
 * name and the intrcpYn/intrcpNo pair. Every field except name has a setter, so callers can build
 * or update an entry field by field. name can only be read.
 */
package com.belrelor.mls.message.model;

import java.io.Serializable;

public class SearchUserModel implements Serializable {
    private int memNo;
    private String nickname;
    private String email;
    private String schulNm;
    private String imgUrl;
    /**
     * Kept as a plain String with no format check.
     */
    private String brthdy;
    /**
     * Has its own setter, separate from intrcpNo's; nothing in this class ties the two values
     * together.
     */
    private String intrcpYn;
    /**
     * Stays 0 until setIntrcpNo is called.
     */
    private int intrcpNo;
    /**
     * Has no setter, so getName returns null for an instance built only through the setters here.
     */
    private String name;

    public void setIntrcpYn(String intrcpYn) {
        this.intrcpYn = intrcpYn;
    }

    public void setIntrcpNo(int intrcpNo) {
        this.intrcpNo = intrcpNo;
    }

    public String getIntrcpYn() {
        return intrcpYn;
    }

    public int getIntrcpNo() {
        return intrcpNo;
    }

    public String getName() {
        return name;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSchulNm(String schulNm) {
        this.schulNm = schulNm;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setBrthdy(String brthdy) {
        this.brthdy = brthdy;
    }

    public int getMemNo() {
        return memNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmail() {
        return email;
    }

    public String getSchulNm() {
        return schulNm;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBrthdy() {
        return brthdy;
    }
}
