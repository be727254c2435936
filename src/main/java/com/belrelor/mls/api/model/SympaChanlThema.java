/*
 * Holds one question's number, theme and content, a stroyCount, a channel name, a code id, and the
 * question image's file name, URL and flag. Getters and setters pass values through untouched, so
 * int fields read 0 and String fields read null until they are set.
 */
package com.belrelor.mls.api.model;

public class SympaChanlThema {

    private int qestnNo;
    private String qestnThema;
    private String qestnCn;
    /**
     * This is an int, so an unset count reads as 0, the same as a real count of zero.
     */
    private int stroyCount;
    private String channelNm;
    private String codeId;
    private String qestnImgFileNm;
    private String qestnImgUrl;
    /**
     * This is a String flag set on its own; nothing here ties it to whether qestnImgUrl or
     * qestnImgFileNm holds a value.
     */
    private String imgYn;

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

    public int getStroyCount() {
        return stroyCount;
    }

    public void setStroyCount(int stroyCount) {
        this.stroyCount = stroyCount;
    }

    public String getChannelNm() {
        return channelNm;
    }

    public void setChannelNm(String channelNm) {
        this.channelNm = channelNm;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getQestnImgFileNm() {
        return qestnImgFileNm;
    }

    public void setQestnImgFileNm(String qestnImgFileNm) {
        this.qestnImgFileNm = qestnImgFileNm;
    }

    public String getQestnImgUrl() {
        return qestnImgUrl;
    }

    public void setQestnImgUrl(String qestnImgUrl) {
        this.qestnImgUrl = qestnImgUrl;
    }

    public String getImgYn() {
        return imgYn;
    }

    public void setImgYn(String imgYn) {
        this.imgYn = imgYn;
    }
}
