/*
 * Extends MyStoryCategory with a parent type and three write counts, covering all written entries,
 * new ones and not-yet-written ones, each with a getter and setter.
 */
package com.belrelor.mls.api.model;

/**
 * The four fields added here have package access, so other classes in this package can read or
 * change them directly without going through the setters.
 */
public class FamilyStoryCategory extends MyStoryCategory {

    /** 부모유형 */
    String prntType;

    /** 전체작성개수 */
    int allWriteCnt;

    /** 신규글작성개수 */
    int writeCnt;

    /** 미작성글작성개수 */
    int notWriteCnt;

    public int getAllWriteCnt() {
        return allWriteCnt;
    }

    public void setAllWriteCnt(int allWriteCnt) {
        this.allWriteCnt = allWriteCnt;
    }

    public String getPrntType() {
        return prntType;
    }

    public void setPrntType(String prntType) {
        this.prntType = prntType;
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
