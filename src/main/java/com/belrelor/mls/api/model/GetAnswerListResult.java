/*
 * Holds one row of an answer list: the answer number, a second number hgrAnswerNo, the answer
 * content in two fields, the writer's member number, nickname and image URL, two flags and a
 * creation time, all as plain properties.
 */
package com.belrelor.mls.api.model;

import java.io.Serializable;

/**
 * 답변 목록 조회 항목
 */

public class GetAnswerListResult implements Serializable {
    private int answerNo;
    private int hgrAnswerNo;
    /**
     * answerCn and answerText are independent fields; setting one never updates the other.
     */
    private String answerCn;
    private int memNo;
    private String nickname;
    private String reportYn;
    private String authYn;
    /**
     * cretDt is held as a String in whatever format the setter received; nothing here parses it.
     */
    private String cretDt;
    private String imgUrl;
    private String answerText;

    public int getAnswerNo() {
        return answerNo;
    }

    public void setAnswerNo(int answerNo) {
        this.answerNo = answerNo;
    }

    public int getHgrAnswerNo() {
        return hgrAnswerNo;
    }

    public void setHgrAnswerNo(int hgrAnswerNo) {
        this.hgrAnswerNo = hgrAnswerNo;
    }

    public String getAnswerCn() {
        return answerCn;
    }

    public void setAnswerCn(String answerCn) {
        this.answerCn = answerCn;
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

    public String getReportYn() {
        return reportYn;
    }

    public void setReportYn(String reportYn) {
        this.reportYn = reportYn;
    }

    public String getAuthYn() {
        return authYn;
    }

    public void setAuthYn(String authYn) {
        this.authYn = authYn;
    }

    public String getCretDt() {
        return cretDt;
    }

    public void setCretDt(String cretDt) {
        this.cretDt = cretDt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }
}
