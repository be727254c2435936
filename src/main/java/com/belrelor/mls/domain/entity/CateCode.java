package com.belrelor.mls.domain.entity;

import io.realm.RealmObject;

/**
 * Realm-stored category code and its display name. Values arrive only from Realm.
 */
public class CateCode extends RealmObject {

    private String cateCd;

    private String codeNm;

    public String getCateCd() {
        return cateCd;
    }

    // Does not change the stored value.
    public void setCateCd(String cateCd) {
        this.cateCd = cateCd;
    }

    public String getCodeNm() {
        return codeNm;
    }

    // Does not change the stored value.
    public void setCodeNm(String codeNm) {
        this.codeNm = codeNm;
    }
}
