/*
 * Holds per-time-capsule counts: a code and a name plus total, written and unwritten counts as
 * ints. Setters store values and getters return them unchanged. The three counts are kept
 * independently, and the class never checks that writeCnt plus notWriteCnt matches allWriteCnt.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 타임캡슐 카운트 조회결과
 */

public class GetMyStorySpcifyCategoryCountResult {
    /**
     * 타임캡슐 코드
     */
    private String timeCapsuleCd;

    /**
     * 타임캡슐 명
     */
    private String timeCapsule;

    /**
     * 타임캡슐 전체글 개수
     */
    private int allWriteCnt;

    /**
     * 타임캡슐 글 작성 개수
     */
    private int writeCnt;

    /**
     * 타임캡슐 글 미작성 개수
     */
    private int notWriteCnt;

    public String getTimeCapsuleCd() {
        return timeCapsuleCd;
    }

    public void setTimeCapsuleCd(String timeCapsuleCd) {
        this.timeCapsuleCd = timeCapsuleCd;
    }

    public String getTimeCapsule() {
        return timeCapsule;
    }

    public void setTimeCapsule(String timeCapsule) {
        this.timeCapsule = timeCapsule;
    }

    /**
     * The count fields are primitive ints, so a count that was never set reads as zero.
     */
    public int getAllWriteCnt() {
        return allWriteCnt;
    }

    public void setAllWriteCnt(int allWriteCnt) {
        this.allWriteCnt = allWriteCnt;
    }

    public int getWriteCnt() {
        return writeCnt;
    }

    public void setWriteCnt(int writeCnt) {
        this.writeCnt = writeCnt;
    }

    public int getNotWriteCnt() {
        return notWriteCnt;
    }

    public void setNotWriteCnt(int notWriteCnt) {
        this.notWriteCnt = notWriteCnt;
    }
}
