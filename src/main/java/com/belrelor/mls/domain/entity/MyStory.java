/*
 * MyStory is a Realm-persisted object holding memNo and sntncNo as ints, a nickname, two sentence
 * text strings and a long CRET_DT, each behind a plain getter and setter.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class MyStory extends RealmObject {
    /**
     * Realm names each column after its field, so renaming CRET_DT or any other field changes the
     * stored schema and needs a migration.
     */
    private long CRET_DT;
    private int memNo;
    private String nickName;
    private int sntncNo;
    private String sntncCn;
    /**
     * Stored separately from sntncCn; neither value is derived from the other.
     */
    private String sntncCnText;

    public long getCRET_DT() {
        return CRET_DT;
    }

    public void setCRET_DT(long CRET_DT) {
        this.CRET_DT = CRET_DT;
    }

    public int getMemNo() {
        return memNo;
    }

    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSntncNo() {
        return sntncNo;
    }

    public void setSntncNo(int sntncNo) {
        this.sntncNo = sntncNo;
    }

    public String getSntncCn() {
        return sntncCn;
    }

    public void setSntncCn(String sntncCn) {
        this.sntncCn = sntncCn;
    }

    public String getSntncCnText() {
        return sntncCnText;
    }

    public void setSntncCnText(String sntncCnText) {
        this.sntncCnText = sntncCnText;
    }
}
