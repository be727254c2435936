/*
 * Holds the same two strings as MyStoryCategory plus three int counters, all behind plain getters
 * and setters. Each counter is stored on its own, so nothing keeps allWriteCnt equal to writeCnt
 * plus notWriteCnt; callers must supply consistent values.
 */
package com.belrelor.mls.api.model;

public class MyStoryCategoryCount {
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

    private String timeCapsuleCd;
    private String timeCapsule;

    /**
     * All three counters are zero until a setter is called.
     */
    private int allWriteCnt;
    private int writeCnt;
    private int notWriteCnt;
}
