/*
 * Holds one message of the push SDK's message box, with every value kept as a String. Setters let
 * each field of the box's answer be copied in before the message is added to PmsMessageResponse's
 * list. Only msgId, appLink, pushTitle, pushMsg, readYn and regDate have getters. The other fields
 * are written but never read back through this class.
 */
package com.belrelor.mls.domain.entity;

/**
 * A message of the push SDK's message box, as its "msgs" answer lists it. regDate is
 * yyyyMMddHHmmss.
 */
public class PmsMessage {
    private String msgId;
    private String userMsgId;
    private String msgGrpNm;
    private String msgGrpCd;
    private String msgType;
    private String appLink;
    private String pushTitle;
    private String pushMsg;
    private String msgText;
    private String pushImg;
    private String map1;
    private String map2;
    private String map3;
    /**
     * readYn is text, not a boolean. On this object, setReadYn is the only way to mark a message
     * read.
     */
    private String readYn;
    /**
     * yyyyMMddHHmmss is fixed-width text, so plain string comparison sorts values in time order.
     * Turning one into a time needs a parser using that exact pattern.
     */
    private String regDate;
    private String expireDate;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setUserMsgId(String userMsgId) {
        this.userMsgId = userMsgId;
    }

    public void setMsgGrpNm(String msgGrpNm) {
        this.msgGrpNm = msgGrpNm;
    }

    public void setMsgGrpCd(String msgGrpCd) {
        this.msgGrpCd = msgGrpCd;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushMsg() {
        return pushMsg;
    }

    public void setPushMsg(String pushMsg) {
        this.pushMsg = pushMsg;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setPushImg(String pushImg) {
        this.pushImg = pushImg;
    }

    public void setMap1(String map1) {
        this.map1 = map1;
    }

    public void setMap2(String map2) {
        this.map2 = map2;
    }

    public void setMap3(String map3) {
        this.map3 = map3;
    }

    public String getReadYn() {
        return readYn;
    }

    public void setReadYn(String readYn) {
        this.readYn = readYn;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
