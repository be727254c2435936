package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

/**
 * Realm model. Its fields are persisted by name and read back through the getters below.
 */
public class RecomTqBox extends RealmObject {
    private int qestnNo;
    private String cateCd;
    private String qestnThema;
    private String qestnCn;
    private long sum;

    public void setQestnNo(int qestnNo) {
    }

    public void setCateCd(String cateCd) {
    }

    public void setQestnThema(String qestnThema) {
    }

    public void setQestnCn(String qestnCn) {
    }

    public void setSum(long sum) {
    }

    public int getQestnNo() {
        return qestnNo;
    }

    public String getQestnThema() {
        return qestnThema;
    }

    public String getQestnCn() {
        return qestnCn;
    }

    public long sum() {
        return sum;
    }
}
