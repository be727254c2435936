/*
 * Holds a per-question post count: question number, content, theme and an int count, each stored
 * and returned unchanged.
 */
package com.belrelor.mls.api.model;

/**
 * @brief 오늘의공감 질문별 글카운트 조회
 */

public class GetSympaQeustnSntncCountResult {
    /**
     * 질문번호
     */
    private int qestnNo;

    /**
     * 질문내용
     */
    private String qestnCn;

    /**
     * 질문주제
     */
    private String qestnThema;

    /**
     * 글개수
     */
    private int  stroyCount;

    public void setQestnNo(int qestnNo) {
        this.qestnNo = qestnNo;
    }

    public int getQestnNo() {
        return qestnNo;
    }

    public void setQestnThema(String qestnThema) {
        this.qestnThema = qestnThema;
    }
    public String getQestnThema() {
        return qestnThema;
    }

    public void setQestnCn(String qestnCn) {
        this.qestnCn = qestnCn;
    }
    public String getQestnCn() {
        return qestnCn;
    }

    /**
     * The count's field and accessors are spelled stroyCount, so anything that binds by name must
     * use that spelling.
     */
    public void setStroyCount(int stroyCount) {
        this.stroyCount = stroyCount;
    }

    public int getStroyCount() {
        return stroyCount;
    }
}
