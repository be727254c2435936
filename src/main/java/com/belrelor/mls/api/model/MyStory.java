/*
 * Read-only record of one member's entry under today's question: the author's number, nickname and
 * picture, plus sntncNo, sntncCnText and cretDt. Nothing in the class assigns a field, so all
 * values come from parsing.
 */
package com.belrelor.mls.api.model;

/**
 * A member's story shown under today's question (TodayMyStory.myStroyList).
 */
public class MyStory {
    private int memNo;
    private String nickName;
    private String imgUrl;
    private int sntncNo;
    private String sntncCnText;
    private String cretDt;

    public int getMemNo() {
        return memNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getSntncNo() {
        return sntncNo;
    }

    public String getSntncCnText() {
        return sntncCnText;
    }

    public String getCretDt() {
        return cretDt;
    }
}
