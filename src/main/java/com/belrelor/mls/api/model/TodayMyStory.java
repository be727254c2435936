/*
 * Holds one question's number, theme and content with a list of MyStory entries under it.
 * Accessors pass values through unchanged. The list is null until set, and the getter returns the
 * same list object the setter received.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class TodayMyStory {

    private int qestnNo;
    private String qestnThema;
    private String qestnCn;
    private List<MyStory> myStroyList;

    public int getQestnNo() {
        return qestnNo;
    }

    public void setQestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
    }

    public String getQestnThema() {
        return qestnThema;
    }

    public void setQestnThema(String qestnThema) {
        this.qestnThema = qestnThema;
    }

    public String getQestnCn() {
        return qestnCn;
    }

    public void setQestnCn(String qestnCn) {
        this.qestnCn = qestnCn;
    }

    public List<MyStory> getMyStroyList() {
        return myStroyList;
    }

    public void setMyStroyList(List<MyStory> myStroyList) {
        this.myStroyList = myStroyList;
    }
}
