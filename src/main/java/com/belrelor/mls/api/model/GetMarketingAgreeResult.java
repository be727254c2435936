/*
 * Holds the privateCollectYn flag and the agreeDt value as raw Strings; setters store their
 * arguments unchanged and getters return them, with no parsing.
 */
package com.belrelor.mls.api.model;

public class GetMarketingAgreeResult {
    private String privateCollectYn;
    private String agreeDt;

    public String getPrivateCollectYn() {
        return privateCollectYn;
    }

    public void setPrivateCollectYn(String privateCollectYn) {
        this.privateCollectYn = privateCollectYn;
    }

    public String getAgreeDt() {
        return agreeDt;
    }

    public void setAgreeDt(String agreeDt) {
        this.agreeDt = agreeDt;
    }
}
