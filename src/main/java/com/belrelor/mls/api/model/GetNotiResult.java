/*
 * Holds notification settings as five Yn Strings: a master notiYn plus the fredReqYn, articleYn,
 * messageYn and answerYn flags. Setters store values and getters return them unchanged. Nothing
 * here links the master flag to the others, so setting notiYn leaves the rest as they were.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 앱알림설정 여부 획득결과
 */

public class GetNotiResult {
    /**
     * 알림여부
     */
    private String notiYn;

    /**
     * 팔로우 알림여부
     */
    private String fredReqYn;

    /**
     * 게시글 알림여부
     */
    private String articleYn;

    /**
     * 메시지 알림여부
     */
    private String messageYn;

    /**
     * 답변들 알림여부
     */
    private String answerYn;

    public String getNotiYn() {
        return notiYn;
    }

    public void setNotiYn(String notiYn) {
        this.notiYn = notiYn;
    }

    public String getArticleYn() {
        return articleYn;
    }

    public void setArticleYn(String articleYn) {
        this.articleYn = articleYn;
    }

    public String getMessageYn() {
        return messageYn;
    }

    public void setMessageYn(String messageYn) {
        this.messageYn = messageYn;
    }

    public String getAnswerYn() {
        return answerYn;
    }

    public void setAnswerYn(String answerYn) {
        this.answerYn = answerYn;
    }

    public String getFredReqYn() {
        return fredReqYn;
    }

    public void setFredReqYn(String fredReqYn) {
        this.fredReqYn = fredReqYn;
    }

}
