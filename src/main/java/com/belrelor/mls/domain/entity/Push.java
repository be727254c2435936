/*
 * Realm-persisted record of a received push. It holds an int id, title and message text, a
 * callTypeCd and callUrl pair, a long receiveDate and a read flag. Each field has one plain getter
 * and setter, and none of them checks or converts its value.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class Push extends RealmObject {
    
    private int id;
    private String title;
    private String message;
    private String callTypeCd;
    private String callUrl;
    private long receiveDate;
    /**
     * A new Push starts unread, because boolean fields default to false until setRead(true) is
     * called.
     */
    private boolean read;
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public String getCallTypeCd() {
        return callTypeCd;
    }
    
    public void setCallTypeCd(String callTypeCd) {
        this.callTypeCd = callTypeCd;
    }
    
    public String getCallUrl() {
        return callUrl;
    }
    
    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }
    
    public long getReceiveDate() {
        return receiveDate;
    }
    
    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }
    
    public boolean isRead() {
        return read;
    }
    
    public void setRead(boolean read) {
        this.read = read;
    }
}
