/*
 * Serializable data holder for one comment record: the author's regUserId, memNo, name and image
 * URL, two answer numbers, two answer strings, a timeStamp string and the authYn and reportYn
 * strings. It declares no constructor, so Java supplies the default one, and it has only getters
 * and setters. None of its fields is transient, so Java serialization writes all of them.
 */
package com.belrelor.mls.presentation.model;

import java.io.Serializable;

public class StoryComment implements Serializable {

    /**
     * Kept as a plain String; nothing in this class limits the values it or reportYn may hold.
     */
    private String authYn;
    /**
     * regUserId is a long while memNo is an int, and the two are stored and set independently.
     */
    private long regUserId;
    private int memNo;
    private String name;
    /**
     * Both answer numbers are primitive ints, so they read 0 until set.
     */
    private int answerNo;
    private int hgrAnswerNo;
    private String answerText;
    private String answerCn;
    private String userImageUrl;
    /**
     * The timestamp is stored as a String exactly as given, with no parsing or format check.
     */
    private String timeStamp;
    private String reportYn;

    public String getReportYn() {
        return reportYn;
    }

    public void setReportYn(String reportYn) {
        this.reportYn = reportYn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getMemNo() {
        return memNo;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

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

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getAuthYn() {
        return authYn;
    }

    public void setAuthYn(String authYn) {
        this.authYn = authYn;
    }

    public long getRegUserId() {
        return regUserId;
    }

    public void setRegUserId(long regUserId) {
        this.regUserId = regUserId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public String getAnswerCn() {
        return answerCn;
    }

    public void setAnswerCn(String answerCn) {
        this.answerCn = answerCn;
    }
}
