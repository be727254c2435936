/*
 * Holds answerNo, answerCn, nickname, reportYn, authYn and cretDt. These match in name and type
 * six fields of MyStoryInfo.AnswerList, which also has memNo, hgrAnswerNo, imgUrl and answerText.
 */
package com.belrelor.mls.api.model;

public class SetAnswerSttemntResult {
    /**
     * Copying into an AnswerList means calling its setters one by one. The four fields absent here
     * stay 0 or null unless they are set separately.
     */
    private int answerNo;
    private String answerCn;
    private String nickname;
    private String reportYn;
    private String authYn;
    private String cretDt;

    public int getAnswerNo() {
        return answerNo;
    }

    public void setAnswerNo(int answerNo) {
        this.answerNo = answerNo;
    }

    public String getAnswerCn() {
        return answerCn;
    }

    public void setAnswerCn(String answerCn) {
        this.answerCn = answerCn;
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
}
