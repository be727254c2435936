/*
 * Realm-persisted record of qestnNo, cateCd, qestnThema, qestnCn and a long sum, with a plain
 * setter for each. cateCd has no getter here.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class RecomTqBox extends RealmObject {
    private int qestnNo;
    private String cateCd;
    private String qestnThema;
    private String qestnCn;
    private long sum;

    public void setQestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
    }

    public void setCateCd(String cateCd) {
        this.cateCd = cateCd;
    }

    public void setQestnThema(String qestnThema) {
        this.qestnThema = qestnThema;
    }

    public void setQestnCn(String qestnCn) {
        this.qestnCn = qestnCn;
    }

    public void setSum(long sum) {
        this.sum = sum;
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

    /**
     * The getter for sum drops the get prefix, so callers read the value as sum().
     */
    public long sum() {
        return sum;
    }
}
