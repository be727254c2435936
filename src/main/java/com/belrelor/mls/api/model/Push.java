package com.belrelor.mls.api.model;

/**
 * A stored push message as the push API hands it on; PushApi.findAll fills it from the local
 * entity.
 */
public class Push {
    private int pushNo;
    private String title;
    private String message;
    private String callUrl;
    private long receiveDate;
    private boolean read;

    public void setPushNo(int pushNo) {
        this.pushNo = pushNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
