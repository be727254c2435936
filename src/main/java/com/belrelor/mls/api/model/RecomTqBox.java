/*
 * Holds one question entry as an int qestnNo, six strings and an int named sum. All of them are
 * set and read through plain getters and setters.
 */
package com.belrelor.mls.api.model;

public class RecomTqBox {
    private int qestnNo; //Question Number
    private String qestnThema;
    private String qestnCn;
    private String cateCd;      //카테고리코드
    private String channelNm;       //채널명
    /**
     * The image name and image URL are separate strings, and neither is built from the other.
     * Changing one leaves the other as it was set.
     */
    private String qestnImgNm;      //질문이미지명
    private String qestnImgUrl;
    /**
     * sum is stored exactly as given; the class computes it from no other field. It reads 0 until
     * setSum is called.
     */
    private int sum;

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

    public String getCateCd() {
        return cateCd;
    }

    public void setCateCd(String cateCd) {
        this.cateCd = cateCd;
    }

    public String getChannelNm() {
        return channelNm;
    }

    public void setChannelNm(String channelNm) {
        this.channelNm = channelNm;
    }

    public String getQestnImgNm() {
        return qestnImgNm;
    }

    public void setQestnImgNm(String qestnImgNm) {
        this.qestnImgNm = qestnImgNm;
    }

    public String getQestnImgUrl() {
        return qestnImgUrl;
    }

    public void setQestnImgUrl(String qestnImgUrl) {
        this.qestnImgUrl = qestnImgUrl;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
