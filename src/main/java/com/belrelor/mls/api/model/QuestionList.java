/*
 * Groups three question counts with two StoryQuestnModel lists, listData and regListData. Each is
 * stored and returned as given.
 */
package com.belrelor.mls.api.model;

import java.util.List;

public class QuestionList {
    /**
     * The three counts are set independently of the lists and of each other. Nothing here checks
     * that writeCnt plus noWriteCnt equals allWriteCnt, or that any count matches a list size.
     */
    private int allWriteCnt;
    private int writeCnt;
    private int noWriteCnt;
    private List<StoryQuestnModel> listData;
    private List<StoryQuestnModel> regListData;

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

    public int getNoWriteCnt() {
        return noWriteCnt;
    }

    public void setNoWriteCnt(int noWriteCnt) {
        this.noWriteCnt = noWriteCnt;
    }

    public List<StoryQuestnModel> getListData() {
        return listData;
    }

    public void setListData(List<StoryQuestnModel> listData) {
        this.listData = listData;
    }

    public List<StoryQuestnModel> getRegListData() {
        return regListData;
    }

    public void setRegListData(List<StoryQuestnModel> regListData) {
        this.regListData = regListData;
    }
}
