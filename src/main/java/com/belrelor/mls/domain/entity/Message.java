/*
 * Message is a Realm-persisted pair of message text and a URL string; both read null until their
 * setters store a value, which is not checked.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class Message extends RealmObject {
    private String msgText;
    private String callUrl;

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public String getCallUrl() {
        return callUrl;
    }

    public void setCallUrl(String callUrl) {
        this.callUrl = callUrl;
    }
}
