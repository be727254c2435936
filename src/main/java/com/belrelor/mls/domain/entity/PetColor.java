/*
 * Stores one color option for a pet in Realm: a code, a name and three image URLs, all Strings
 * with plain getters and setters that accept null. PetInfo holds these in its petColorList.
 */
package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

public class PetColor extends RealmObject {

    /**
     * petColorCd is a plain field, not a Realm primary key, so more than one object with the same
     * code can be stored.
     */
    private String petColorCd;
    private String petColorNm;
    private String petColorUrl;
    private String petRepUrl;
    private String petImgUrl;

    public String getPetColorCd() {
        return petColorCd;
    }

    public void setPetColorCd(String petColorCd) {
        this.petColorCd = petColorCd;
    }

    public String getPetColorNm() {
        return petColorNm;
    }

    public void setPetColorNm(String petColorNm) {
        this.petColorNm = petColorNm;
    }

    public String getPetColorUrl() {
        return petColorUrl;
    }

    public void setPetColorUrl(String petColorUrl) {
        this.petColorUrl = petColorUrl;
    }

    public String getPetRepUrl() {
        return petRepUrl;
    }

    public void setPetRepUrl(String petRepUrl) {
        this.petRepUrl = petRepUrl;
    }

    public String getPetImgUrl() {
        return petImgUrl;
    }

    public void setPetImgUrl(String petImgUrl) {
        this.petImgUrl = petImgUrl;
    }

}
