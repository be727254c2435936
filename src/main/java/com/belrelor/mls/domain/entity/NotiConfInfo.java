/*
 * Persists a user's notification and privacy agreement settings through Realm as thirteen String
 * fields, each reached only through a plain getter and setter pair. No method checks or converts
 * values, so whatever String the caller passes, including null, is stored as is. On a managed
 * Realm copy, the setters must run inside a write transaction.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

/**
 * Realm maps each private field to a stored column by its name, so renaming, adding or retyping a
 * field changes the schema and needs a Realm migration for existing data.
 */
public class NotiConfInfo extends RealmObject {

    /**
     * Every Yn field is a raw String, so comparing it against a flag value is left to callers, and
     * a field that was never set reads as null.
     */
    private String notiYn;
    private String articleYn;
    private String messageYn;
    private String answerYn;
    private String friendNewPostYn;
    private String fredReqYn;
    private String privacySelectYn;
    private String privateCollectYn;
    private String privateNotiYn;
    private String privateEmailYn;
    private String privateHpYn;
    private String privateSmsYn;
    /**
     * agreeDt is held as text with no format enforced here and nothing parsing it, so any date
     * arithmetic needs the caller to parse it first.
     */
    private String agreeDt;

    public String getNotiYn() {
        return notiYn;
    }

    public void setNotiYn(String notiYn) {
        this.notiYn = notiYn;
    }

    public String getArticleYn() {
        return articleYn;
    }

    public void setArticleYn(String articleYn) {
        this.articleYn = articleYn;
    }

    public String getMessageYn() {
        return messageYn;
    }

    public void setMessageYn(String messageYn) {
        this.messageYn = messageYn;
    }

    public String getAnswerYn() {
        return answerYn;
    }

    public void setAnswerYn(String answerYn) {
        this.answerYn = answerYn;
    }

    public String getFriendNewPostYn() {
        return friendNewPostYn;
    }

    public void setFriendNewPostYn(String friendNewPostYn) {
        this.friendNewPostYn = friendNewPostYn;
    }

    public String getFredReqYn() {
        return fredReqYn;
    }

    public void setFredReqYn(String fredReqYn) {
        this.fredReqYn = fredReqYn;
    }

    public String getPrivacySelectYn() {
        return privacySelectYn;
    }

    public void setPrivacySelectYn(String privacySelectYn) {
        this.privacySelectYn = privacySelectYn;
    }

    public String getPrivateCollectYn() {
        return privateCollectYn;
    }

    public void setPrivateCollectYn(String privateCollectYn) {
        this.privateCollectYn = privateCollectYn;
    }

    public String getPrivateNotiYn() {
        return privateNotiYn;
    }

    public void setPrivateNotiYn(String privateNotiYn) {
        this.privateNotiYn = privateNotiYn;
    }

    public String getPrivateEmailYn() {
        return privateEmailYn;
    }

    public void setPrivateEmailYn(String privateEmailYn) {
        this.privateEmailYn = privateEmailYn;
    }

    public String getPrivateHpYn() {
        return privateHpYn;
    }

    public void setPrivateHpYn(String privateHpYn) {
        this.privateHpYn = privateHpYn;
    }

    public String getPrivateSmsYn() {
        return privateSmsYn;
    }

    public void setPrivateSmsYn(String privateSmsYn) {
        this.privateSmsYn = privateSmsYn;
    }

    public String getAgreeDt() {
        return agreeDt;
    }

    public void setAgreeDt(String agreeDt) {
        this.agreeDt = agreeDt;
    }

}
