/*
 * Holds one event's listing data, including counters, a like flag and a single FileInfo image,
 * with plain accessors. Its only derived value is getEventPeriod, which joins the stored start and
 * close strings for display.
 */
package com.belrelor.mls.domain.entity;

public class Event {

    // 이벤트 일련번호
    private int eventNo;

    // 제목
    private String eventSubject;

    // 이벤트 시작 시간
    private String startDt;

    // 이벤트 종료 시간
    private String closeDt;

    //  이벤트 상태
    private String eventStatus;

    //  좋아요 횟수
    private int likeCnt;

    // 좋아요 유무
    private String likeYn;

    // 댓글 횟수
    private int commentCnt;

    // 이벤트 이미지
    private FileInfo fileInfo;

    public int getEventNo() {
        return eventNo;
    }

    public void setEventNo(int eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventSubject() {
        return eventSubject;
    }

    public void setEventSubject(String eventSubject) {
        this.eventSubject = eventSubject;
    }

    /**
     * startDt and closeDt are strings whose format is decided by whoever fills them.
     */
    public String getStartDt() {
        return startDt;
    }

    public void setStartDt(String startDt) {
        this.startDt = startDt;
    }

    public String getCloseDt() {
        return closeDt;
    }

    public void setCloseDt(String closeDt) {
        this.closeDt = closeDt;
    }

    public String getEventStatus() {
        return eventStatus;
    }

    public void setEventStatus(String eventStatus) {
        this.eventStatus = eventStatus;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public String getLikeYn() {
        return likeYn;
    }

    public void setLikeYn(String likeYn) {
        this.likeYn = likeYn;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    /**
     * Returns a single FileInfo, unlike DailyInfoDetail, which keeps a list; it is null if never
     * set.
     */
    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    /**
     * Joins start and close with a tilde and no spaces: start "A" and close "B" give "A~B". A null
     * part is written as the text "null", and no date parsing is done.
     */
    public String getEventPeriod() {
        return String.format("%s~%s", getStartDt(), getCloseDt());
    }
}
