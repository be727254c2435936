package com.belrelor.mls.domain.entity;

/**
 * Certification data of a member found as a duplicate, kept until login completes. storeCode is
 * the result code that stored it.
 */
public class MemberCertInfo {
    private int storeCode;
    private String name;
    private String hp;
    private String birthday;
    private String ci;
    private String duplKey;

    public void setStoreCode(int storeCode) {
        this.storeCode = storeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCi() {
        return ci;
    }

    public void setCi(String ci) {
        this.ci = ci;
    }

    public String getDuplKey() {
        return duplKey;
    }

    public void setDuplKey(String duplKey) {
        this.duplKey = duplKey;
    }
}
