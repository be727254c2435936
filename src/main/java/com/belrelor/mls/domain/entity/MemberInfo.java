/*
 * MemberInfo is a Realm-persisted object that stores memNo and joinStep as ints and eighteen other
 * fields as Strings, each private and reached only through its getter and setter pair. Realm
 * stores every field as a column named after it. No field carries a primary-key annotation, so
 * Realm does not reject two objects with the same memNo. On a managed object, Realm's accessors
 * read and write the database, so the setters must run inside a write transaction.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class MemberInfo extends RealmObject {
    /**
     * Reads as 0 until set, because an int cannot hold null.
     */
    private int memNo;
    private String name;
    private String nickname;
    private String email;
    private String hp;
    /**
     * Kept as text; nothing in this class parses it or checks its format.
     */
    private String brthdy;
    private String dormancyPeriod;
    private String acceptTerms;
    private String privacyAgr;
    private String privacyUse;
    /**
     * The flag-like fields are Strings, so any text or null is stored exactly as given, with no
     * check against a fixed set of values.
     */
    private String privacySelectYn;
    private String privateCollectYn;
    /**
     * Reads as 0 until set, like memNo.
     */
    private int joinStep;
    private String socialType;
    private String dirCd;
    private String useYn;
    private String statusCd;
    /**
     * Stored as given; this class never builds or clears the message itself.
     */
    private String alertMsg;
    private String confirmYn;
    private String socialName;

    public String getName() {
        return name;
    }
    /**
     * Every setter here stores the value unchanged, with no trimming, validation or null check.
     */
    public void setName(String name) {
        this.name = name;
    }
    public int getMemNo() {
        return memNo;
    }
    public void setMemNo(int memNo) {
        this.memNo = memNo;
    }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getEmail() {
        return email;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public String getHp() {
        return hp;
    }
    public void setHp(String hp) {
        this.hp = hp;
    }
    public String getBrthdy() {
        return brthdy;
    }
    public void setBrthdy(String brthdy) {
        this.brthdy = brthdy;
    }
    public String getDormancyPeriod() {
        return dormancyPeriod;
    }
    public void setDormancyPeriod(String dormancyPeriod) {
        this.dormancyPeriod = dormancyPeriod;
    }
    public String getAcceptTerms() {
        return acceptTerms;
    }
    public void setAcceptTerms(String acceptTerms) {
        this.acceptTerms = acceptTerms;
    }
    public String getPrivacyAgr() {
        return privacyAgr;
    }
    public void setPrivacyAgr(String privacyAgr) {
        this.privacyAgr = privacyAgr;
    }
    public String getPrivacyUse() {
        return privacyUse;
    }
    public void setPrivacyUse(String privacyUse) {
        this.privacyUse = privacyUse;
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
    public int getJoinStep() {
        return joinStep;
    }
    public void setJoinStep(int joinStep) {
        this.joinStep = joinStep;
    }
    public String getSocialType() {
        return socialType;
    }
    public void setSocialType(String socialType) {
        this.socialType = socialType;
    }
    public String getDirCd() {
        return dirCd;
    }
    public void setDirCd(String dirCd) {
        this.dirCd = dirCd;
    }
    public String getUseYn() {
        return useYn;
    }
    public void setUseYn(String useYn) {
        this.useYn = useYn;
    }
    public String getStatusCd() {
        return statusCd;
    }
    public void setStatusCd(String statusCd) {
        this.statusCd = statusCd;
    }
    public String getAlertMsg() {
        return alertMsg;
    }
    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }
    public String getConfirmYn() {
        return confirmYn;
    }
    public void setConfirmYn(String confirmYn) {
        this.confirmYn = confirmYn;
    }

    /**
     * Left null until set, like every String field in this class.
     */
    public String getSocialName() {
        return socialName;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }


}
