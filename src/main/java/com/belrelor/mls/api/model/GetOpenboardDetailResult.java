/*
 * Holds one open-board article with its author, counters, the viewer's own flags and the comments
 * shown under it. Most fields are only read. likeCo, selfLikeYn, shareImgUrl and answerList also
 * have setters, so the held object can be changed in place after it is parsed.
 */
package com.belrelor.mls.api.model;

import java.util.List;

/**
 * 열린 게시판 글 상세 조회 결과. status "A" is a readable article; prevArticleNo and
 * nextArticleNo are empty at either end of the board.
 */
public class GetOpenboardDetailResult {
    private String status;
    private String boardId;
    private String boardNm;
    private int articleNo;
    /**
     * These are Strings, not ints, so the empty value at either end of the board can be told apart
     * from an article number.
     */
    private String prevArticleNo;
    private String nextArticleNo;
    private int memNo;
    private String nickname;
    private String imgUrl;
    private String subject;
    private String contents;
    private String contentsText;
    private String cretDt;
    private int inqireCo;
    private int likeCo;
    private int answerCo;
    /**
     * selfLikeYn, selfYn and selfSttemntYn are flags about the viewer. They stay as the text the
     * answer sends rather than booleans, so compare them as strings.
     */
    private String selfLikeYn;
    private String selfYn;
    private String selfSttemntYn;
    private String shareImgUrl;
    private List<AnswerList> answerList;

    public String getStatus() {
        return status;
    }

    public String getBoardId() {
        return boardId;
    }

    public String getBoardNm() {
        return boardNm;
    }

    public int getArticleNo() {
        return articleNo;
    }

    public String getPrevArticleNo() {
        return prevArticleNo;
    }

    public String getNextArticleNo() {
        return nextArticleNo;
    }

    public int getMemNo() {
        return memNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSubject() {
        return subject;
    }

    public String getContents() {
        return contents;
    }

    public String getContentsText() {
        return contentsText;
    }

    public String getCretDt() {
        return cretDt;
    }

    public int getInqireCo() {
        return inqireCo;
    }

    public int getLikeCo() {
        return likeCo;
    }

    /**
     * Setting likeCo leaves selfLikeYn as it was. After a like is toggled locally, call both
     * setters so the count and the flag agree.
     */
    public void setLikeCo(int likeCo) {
        this.likeCo = likeCo;
    }

    public int getAnswerCo() {
        return answerCo;
    }

    public String getSelfLikeYn() {
        return selfLikeYn;
    }

    public void setSelfLikeYn(String selfLikeYn) {
        this.selfLikeYn = selfLikeYn;
    }

    public String getSelfYn() {
        return selfYn;
    }

    public String getSelfSttemntYn() {
        return selfSttemntYn;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public List<AnswerList> getAnswerList() {
        return answerList;
    }

    /**
     * This replaces the whole list reference. answerCo is not recalculated, so it can differ from
     * the new list's size.
     */
    public void setAnswerList(List<AnswerList> answerList) {
        this.answerList = answerList;
    }

    /**
     * A comment of the article: the same item as the answer list's.
     */
    public static class AnswerList extends GetAnswerListResult {
    }
}
