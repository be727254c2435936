/*
 * Serializable data holder for one message's fields, all read through getters. Only intrcpNo,
 * newYn and sttemntYn can change after construction, each through its own setter.
 */
package com.belrelor.mls.message.model;

import java.io.Serializable;

public class MessageModel implements Serializable {

    private int intrcpNo;
    /**
     * Held as a String, unlike the int member numbers in this class.
     */
    private String intrcpMemNo;
    private int receiverMemNo;
    private int mssageNo;
    private String mssageCn;
    /**
     * Kept as a plain String; no parsing or format check happens here.
     */
    private String sendTime;
    private String readYn; // 읽음여부
    private String newYn; // 신규여부
    private int senderMemNo;
    private String nickname;
    private String imgUrl;
    private String sttemntYn;


    public int getIntrcpNo() {
        return intrcpNo;
    }

    public void setIntrcpNo(int intrcpNo) {
        this.intrcpNo = intrcpNo;
    }

    public String getIntrcpMemNo() {
        return intrcpMemNo;
    }

    public int getReceiverMemNo() {
        return receiverMemNo;
    }

    public int getMssageNo() {
        return mssageNo;
    }

    public String getMssageCn() {
        return mssageCn;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getReadYn() {
        return readYn;
    }

    public void setNewYn(String newYn) {
        this.newYn = newYn;
    }

    public String getNewYn() {
        return newYn;
    }

    public int getSenderMemNo() {
        return senderMemNo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getSttemntYn() {
        // Falls back to "N" when the field was never set or was set to null, so callers never
        // receive null. An explicit "Y", or any other value, passes through unchanged.
        return sttemntYn!=null?sttemntYn:"N";
    }

    /**
     * Accepts null; getSttemntYn then reports "N".
     */
    public void setSttemntYn(String sttemntYn) {
        this.sttemntYn = sttemntYn;
    }
}
